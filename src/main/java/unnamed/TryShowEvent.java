/*
 * Analytics parameter map for a failed lifecycle callback, holding an event name built from the ad
 * type, the exception message and the stack trace flattened to one string.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class TryShowEvent extends HashMap<String,Object>{
    public TryShowEvent(AdShowTry adShowTry, Exception e){
        put("event","TryShow_"+adShowTry.adType);
        put("message",e.getMessage());
        put("stackTrace",Arrays.toString(e.getStackTrace()));
    }
}
