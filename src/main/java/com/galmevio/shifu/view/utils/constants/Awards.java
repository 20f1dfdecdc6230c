package com.galmevio.shifu.view.utils.constants;

import androidx.annotation.Nullable;

/**
 * The awards the app can show, each with its id in the awards data, its image and its
 * description. This build defines none, so every id in the data is left out of the awards grid.
 */
public enum Awards {
    ;

    public final String ID;
    public final int IMAGE_RES;
    public final int DESCRIPTION_RES;

    Awards(String id, int imageRes, int descriptionRes) {
        this.ID = id;
        this.IMAGE_RES = imageRes;
        this.DESCRIPTION_RES = descriptionRes;
    }

    /**
     * The award with this id, or null when the app does not know it.
     */
    @Nullable
    public static Awards getById(String id) {
        for (Awards award : values()) {
            if (award.ID.equals(id)) {
                return award;
            }
        }
        return null;
    }
}
