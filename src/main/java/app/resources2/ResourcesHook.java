package app.resources2;

import android.content.res.Resources;

public class ResourcesHook {


    /**
     * A single-method interface, so a lambda can replace the default behaviour.
     */
    public interface ResourceWrapper{
        Resources wrap(Resources resources);
    }

    /**
     * Replaceable hook applied to Resources instances; returns them unchanged by default.
     */
    public  static ResourceWrapper wrapper = resources -> identity(resources);

    /**
     * Passes every Resources instance through whichever wrapper is currently installed.
     */
    public static Resources wrapResources(Resources resources)
    {
        return wrapper.wrap(resources);
    }

    private static Resources identity(Resources resources)
    {
        return resources;
    }
}
