package com.galmevio.shifu.view.utils;

import android.content.Context;

import com.galmevio.shifu.R;

/**
 * Builds the parts of an iiko order comment.
 */
public class GenerateCommentsToIiko {

    private static final GenerateCommentsToIiko INSTANCE = new GenerateCommentsToIiko();

    private GenerateCommentsToIiko() {
    }

    public static GenerateCommentsToIiko getInstance() {
        return INSTANCE;
    }

    /**
     * The chopsticks line, e.g. "<count_sticks> 3".
     */
    public String getCommentTest(Context context, String sticks) {
        return context.getString(R.string.count_sticks) + " " + sticks;
    }
}
