/*
 * A LinearLayout that inflates a level row with a name, a description and one image, and picks
 * that image from three drawables using two flags. Locked takes priority and shows the locked
 * drawable; unlocked and selected shows the selected drawable; any other state shows the level
 * drawable. Values come from XML attributes at construction, and the setters can change them
 * later, each redrawing only when the state it affects is active.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galmevio.shifu.R;

public class BonusLevelView extends LinearLayout {

    @Nullable
    private Drawable mImgLocked, mImgSelected, mImgLevel;
    private TextView mName, mDescription;
    private ImageView mImageLevel;
    private boolean mIsLocked, mIsSelected;

    public BonusLevelView(Context context) {
        super(context);
        init(null);
    }

    public BonusLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BonusLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BonusLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_bonus_level, this, true);

        mName = rootView.findViewById(R.id.level_name);
        mDescription = rootView.findViewById(R.id.level_description);
        mImageLevel = rootView.findViewById(R.id.img_level);

        // Without attributes, as with the code-only constructor, mIsLocked and mIsSelected stay
        // false (XML defaults locked to true), and no image is set until a setter is called.
        if (attrs == null) {
            return;
        }

        TypedArray typedArr = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.BonusLevelView, 0, 0);

        // indices into R.styleable.BonusLevelView
        String name = typedArr.getString(8);
        String description = typedArr.getString(0);
        mImgLevel = typedArr.getDrawable(2);
        mImgLocked = typedArr.getDrawable(3);
        mImgSelected = typedArr.getDrawable(5);
        Drawable bgName = typedArr.getDrawable(9);
        Drawable bgDesc = typedArr.getDrawable(1);
        mIsLocked = typedArr.getBoolean(6, true);
        mIsSelected = typedArr.getBoolean(7, false);
        // -1 means unset; getDimension returns pixels as a float, the cast truncates them, and a
        // set value is applied to all four sides of the image.
        int padding = (int) typedArr.getDimension(4, -1);
        // Recycled only after every value has been read, since the TypedArray must not be used
        // once recycled.
        typedArr.recycle();

        if (name != null) {
            mName.setText(name);
        }

        if (description != null) {
            mDescription.setText(description);
        }

        // The three checks run in order and later ones override earlier ones, so a selected
        // drawable replaces the level drawable only while unlocked, and the locked drawable
        // applies only while locked.
        if (mImgLevel != null && !mIsLocked) {
            mImageLevel.setImageDrawable(mImgLevel);
        }

        if (mImgLocked != null && mIsLocked) {
            mImageLevel.setImageDrawable(mImgLocked);
        }

        if (mImgSelected != null && mIsSelected && !mIsLocked) {
            mImageLevel.setImageDrawable(mImgSelected);
        }

        if (bgName != null) {
            mName.setBackground(bgName);
        }

        if (bgDesc != null) {
            mDescription.setBackground(bgDesc);
        }

        if (padding > -1) {
            mImageLevel.setPadding(padding, padding, padding, padding);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Unlike init, this sets the chosen drawable even when it is null, which clears the image.
     */
    public void setLocked(boolean isLocked) {
        mIsLocked = isLocked;
        if (mIsLocked) {
            mImageLevel.setImageDrawable(mImgLocked);
        } else {
            if (mIsSelected) {
                mImageLevel.setImageDrawable(mImgSelected);
            } else {
                mImageLevel.setImageDrawable(mImgLevel);
            }
        }

    }

    @Override
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
        if (mIsSelected && !mIsLocked) {
            mImageLevel.setImageDrawable(mImgSelected);

        } else if (!mIsLocked) {
            mImageLevel.setImageDrawable(mImgLevel);
        }


    }

    public void setImgLevel(Drawable img) {
        mImgLevel = img;
        if (!mIsLocked && !mIsSelected) {
            mImageLevel.setImageDrawable(img);
        }

    }

    public void setImgLocked(Drawable img) {
        mImgLocked = img;
        if (mIsLocked) {
            mImageLevel.setImageDrawable(img);
        }

    }

    public void setImgSelected(Drawable img) {
        mImgSelected = img;
        if (!mIsLocked && mIsSelected) {
            mImageLevel.setImageDrawable(img);
        }

    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setDescription(String description) {
        mDescription.setText(description);
    }
}
