/*
 * Groups two views for a sliding drawer screen; the outer class only holds them and cannot be
 * instantiated. DragLayout receives every drawer event from DrawerLayout through one inner
 * listener and passes it on to an optional listener of its own interface. While passing on slides,
 * it adds the onDrawerOpening event. Its helper methods walk the direct children and act only on
 * the DraggedDrawer ones.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The menu's category drawer: DragLayout holds the content and a DraggedDrawer panel that slides
 * in from the start edge.
 */
public class CustomDrawerView {

    /**
     * The private constructor leaves the outer class with no instances; only its nested classes
     * are used.
     */
    private CustomDrawerView() {
    }

    /**
     * A drawer container whose DraggedDrawer children are its drawers (one without a
     * layout_gravity gets Gravity.START). It draws no scrim of its own, since the screen fades its
     * own shadow with onDrawerSlide, and its listener also hears when a closed drawer starts to
     * open.
     */
    public static class DragLayout extends DrawerLayout {

        @Nullable
        private DrawerListener mListener;

        public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            setScrimColor(Color.TRANSPARENT);
            // This single inner listener serves every drawer child, so mLastOffset is shared
            // between them.
            addDrawerListener(new DrawerLayout.DrawerListener() {
                // The last slide offset seen, where 0 means fully closed. It starts at 0, so the
                // first movement counts as an opening.
                private float mLastOffset;

                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    if (mListener != null) {
                        // Fires once per opening: offsets 0, 0.1, 0.4 give one call at 0.1, since
                        // later offsets are above 0. It is reported before onDrawerSlide for the
                        // same offset.
                        if (mLastOffset == 0 && slideOffset > 0) {
                            mListener.onDrawerOpening(drawerView);
                        }
                        mListener.onDrawerSlide(drawerView, slideOffset);
                    }
                    // Updated even when no listener is set, so attaching one partway through a
                    // slide does not report an opening.
                    mLastOffset = slideOffset;
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    if (mListener != null) mListener.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    // Reset on close as well, so whatever offsets came before, the next opening
                    // after a close is reported.
                    mLastOffset = 0;
                    if (mListener != null) mListener.onDrawerClosed(drawerView);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    if (mListener != null) mListener.onDrawerStateChanged(newState);
                }
            });
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The cast holds because DrawerLayout children carry DrawerLayout.LayoutParams.
                // Gravity 0 means no layout_gravity was given.
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                if (child instanceof DraggedDrawer && params.gravity == Gravity.NO_GRAVITY) {
                    // DrawerLayout treats only children with a horizontal gravity as drawers.
                    // Setting it here, before the first layout, makes a bare DraggedDrawer a
                    // start-edge drawer that closeDrawer and isDrawerVisible accept.
                    params.gravity = Gravity.START;
                }
            }
        }

        /**
         * This overload takes the nested interface, not DrawerLayout's own listener type. Passing
         * null silences the passed-on events, while the opening tracking keeps running.
         */
        public void setDrawerListener(@Nullable DrawerListener listener) {
            mListener = listener;
        }

        /**
         * With animate false, each drawer closes at once instead of sliding out. Children that are
         * not DraggedDrawer are skipped.
         */
        public void closeAllDrawers(boolean animate) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof DraggedDrawer) {
                    closeDrawer(child, animate);
                }
            }
        }

        /**
         * True while any DraggedDrawer is at least partly on screen, not only when it is fully
         * open.
         */
        public boolean hasVisibleDrawer() {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof DraggedDrawer && isDrawerVisible(child)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * It shares its name with DrawerLayout.DrawerListener, which is why the constructor writes
         * DrawerLayout.DrawerListener in full.
         */
        public interface DrawerListener {
            void onDrawerSlide(View drawerView, float slideOffset);

            void onDrawerStateChanged(int newState);

            void onDrawerOpened(View drawerView);

            /**
             * Called from onDrawerSlide when a drawer moves off offset 0, just before that slide
             * is reported.
             */
            void onDrawerOpening(View drawerView);

            void onDrawerClosed(View drawerView);
        }
    }

    /**
     * The panel that DragLayout slides in.
     */
    public static class DraggedDrawer extends FrameLayout {

        /**
         * Adds nothing to FrameLayout; its type alone is what DragLayout checks to pick out
         * drawers.
         */
        public DraggedDrawer(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
