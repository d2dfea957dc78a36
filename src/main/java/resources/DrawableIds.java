/*
 * Five similarity icons, one for each level from 60 to 100 in steps of ten, each held as a static
 * drawable id.
 */
package resources;

import com.talrolor.fox.R;

/**
 * The similarity icons of the photo duplicate remover: the same ids as R.drawable.
 */
public final class DrawableIds {
    public static final int similarityIcon60 = R.drawable.pdr_similarity_60;
    public static final int similarityIcon70 = R.drawable.pdr_similarity_70;
    public static final int similarityIcon80 = R.drawable.pdr_similarity_80;
    public static final int similarityIcon90 = R.drawable.pdr_similarity_90;
    public static final int similarityIcon100 = R.drawable.pdr_similarity_100;
}
