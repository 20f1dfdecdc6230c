package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.texts;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.FilterSingleton;
import com.galmevio.shifu.data.dbSQL.dbObject.BasketItem;
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the catalogue's screens, through their own views, and what they then hold. */
final class Catalogue {

    private Catalogue() {
    }

    /** Opens the drawer and taps the category named name. */
    static void category(Activity activity, String name) {
        activity.findViewById(R.id.button_open_menu).performClick();
        AppHarness.idle();
        RecyclerView grid = activity.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                grid.getChildAt(i).findViewById(R.id.itemContainer).performClick();
                AppHarness.idle();
                return;
            }
        }
        throw new AssertionError("no category " + name + " in " + texts(grid));
    }

    /** The texts of every row of the list, row by row. */
    static List<List<String>> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<List<String>> rows = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            rows.add(texts(holder(list, position).itemView));
        }
        return rows;
    }

    /** The first text of every row of the list: the product names. */
    static List<String> names(Activity activity, int listId) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(activity, listId)) names.add(row.get(0));
        return names;
    }

    /** The shown row of the list whose texts hold text. */
    static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = holder(list, position).itemView;
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row " + text + " in " + rows(activity, listId));
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHarness.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the view with this id inside view. */
    static void click(View view, int id) {
        view.findViewById(id).performClick();
        AppHarness.idle();
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** id x amount of each basket line, default products left out. */
    static List<String> basket() {
        List<String> lines = new ArrayList<>();
        for (Product p : Basket.getInstance().getProductList()) {
            if (!"401".equals(p.getIdProduct())) lines.add(p.getIdProduct() + "x" + p.getAmount());
        }
        return lines;
    }

    /** The basket's line of this product or variant id. */
    static Product line(String id) {
        for (Product p : Basket.getInstance().getProductList()) if (id.equals(p.getIdProduct())) return p;
        throw new AssertionError("no basket line " + id + " in " + basket());
    }

    /** id x count of each line the basket table holds, default products left out. */
    static List<String> savedBasket() {
        List<String> lines = new ArrayList<>();
        for (BasketItem item : new BasketDataBase(new DBHelper(RuntimeEnvironment.getApplication())).getProductList()) {
            if (!"401".equals(item.getProductId())) lines.add(item.getProductId() + "x" + item.getCount());
        }
        return lines;
    }

    /** What the Firebase stand-in holds at path, as the JSON-like value the app reads. */
    static Object firebase(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue(Object.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        AppHarness.idle();
        return value[0];
    }

    /** The product ids the wish-list table holds. */
    static List<String> savedWishes() {
        return new WishListDataBase(new DBHelper(RuntimeEnvironment.getApplication())).getProductList();
    }
}
