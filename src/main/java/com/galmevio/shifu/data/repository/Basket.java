/*
 * Keeps the in-memory shopping basket as two lists, one for regular products and one for
 * AdditionalProduct items, where each entry's amount field holds how many units were picked.
 * addProduct and removeProduct choose a list by the item's runtime type, find existing entries by
 * equals, and change the amount one unit at a time, dropping an entry when its last unit goes.
 * removeAllPurchases empties both lists and, when a user number is stored, refills the regular
 * list with the default products at amount 1, which getAmount then leaves out of the count. The
 * shared instance comes from getInstance, and the constructor injects the dependencies.
 */
package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.AdditionalProduct;
import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Basket implements IBasketRepository
{
    private final static String TAG = "Basket";
    /**
     * Step by which every add and remove changes an amount, and the amount default products get
     * after a clear.
     */
    private static final int DEFAULT_NUMBER = 1;

    @Inject ProductListSingleton mProductListSingleton;
    @Inject IPreferencesManager mPreferencesManager;

    private List<Product> mProductList;
    private List<AdditionalProduct> mAdditionalProductList;

    /**
     * Set to true in the constructor and never changed here, so every operation writes its log
     * line.
     */
    private boolean isDebug;

    public Basket()
    {
        isDebug = true;
        mProductList = new ArrayList<>();
        mAdditionalProductList = new ArrayList<>();
        // Fills the two @Inject fields from the app component, so App.getComponent() must be ready
        // before the first Basket, including the shared one, is built.
        App.getComponent().inject(this);
    }

    /**
     * The holder class is loaded, and the instance built, only on the first call, and JVM class
     * initialization makes that one-time build thread-safe.
     */
    public static Basket getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void addProduct(Product newItem, boolean isAdd)
    {
         if(newItem==null)
         {
             return;
         }
         boolean isAdditional = newItem instanceof AdditionalProduct;

         // Lookup uses equals through List.contains, so an equal but different object counts as
         // already present.
         if(!containsProduct(newItem,isAdditional))
         {
             // A new entry starts from whatever amount the passed object already has plus one,
             // e.g. 0 becomes 1.
             newItem.setAmount(newItem.getAmount() + DEFAULT_NUMBER);

             if(isAdditional)
             {
                 mAdditionalProductList.add((AdditionalProduct) newItem);
             }
             else
             {
                 mProductList.add(newItem);
             }
             if(isDebug)
             {
                 AppLogger.withTag(TAG, newItem.getName()+" added");
             }
         }
         else
         {
             Product productToIncrease;

             if(isAdditional)
             {
                 productToIncrease = mAdditionalProductList.get(mAdditionalProductList.indexOf(newItem));
             }
             else
             {
                 productToIncrease = mProductList.get(mProductList.indexOf(newItem));
             }

             // The entry stored in the list is increased, not newItem, when the two are different
             // but equal objects.
             productToIncrease.setAmount(productToIncrease.getAmount() + DEFAULT_NUMBER);
             if(isDebug)
             {
                 AppLogger.withTag(TAG, productToIncrease.getName() + " amount = "+productToIncrease.getAmount());
             }
         }


    }

    @Override
    public void removeProduct(Product oldItem)
    {
        oldItem.setAmount(0);
        boolean isAdditional = oldItem instanceof AdditionalProduct;

        // indexOf returns -1 when the list for the item's type holds no equal entry.
        int positionInList = isAdditional ? mAdditionalProductList.indexOf(oldItem) : mProductList.indexOf(oldItem);
        if(positionInList==-1)
        {
            if(isDebug)
            {
                AppLogger.withTag(TAG, "Basket has no "+oldItem.getName());
            }
            return;
        }

        Product productToDecrease = isAdditional? mAdditionalProductList.get(positionInList) : mProductList.get(positionInList);
        // Above 1 the entry loses one unit, e.g. 3 becomes 2; at 1 or less it is taken out of its
        // list.
        if(productToDecrease.getAmount()>DEFAULT_NUMBER)
        {
            productToDecrease.setAmount(productToDecrease.getAmount() - DEFAULT_NUMBER);
            if(isDebug)
            {
                AppLogger.withTag(TAG,oldItem.getName()+" one item removed, current amount = "+productToDecrease.getAmount());
            }
        }
        else
        {
            if(isAdditional)
            {
                mAdditionalProductList.remove(oldItem);
            }
            else
            {
                mProductList.remove(oldItem);
            }

            if(isDebug)
            {
                AppLogger.withTag(TAG,oldItem.getName()+" removed totally");
            }
        }
    }

    @Override
    public List<Product> getProductList()
    {
        // Returns the live list, not a copy, so callers see later changes until removeAllPurchases
        // swaps in a new list.
        return mProductList;
    }

    /**
     * Drops the entry outright whatever its amount, and leaves that amount as it was.
     */
    public void forceRemove(AdditionalProduct product)
    {
        mAdditionalProductList.remove(product);
    }

    private boolean containsProduct(Product product, boolean isAdditional)
    {
        // Looks only in the list that matches the item's type.
        return isAdditional ? (mAdditionalProductList.contains(product)) : (mProductList.contains(product));
    }

    @Override
    public List<AdditionalProduct> getAdds() {
        return mAdditionalProductList;
    }


    @Override
    public void removeAllPurchases()
    {
        // Amounts are zeroed first so that these same objects, if added again, start from 0 in
        // addProduct.
        for(Product product : mProductList)
        {
            product.setAmount(0);
        }
        for(AdditionalProduct product : mAdditionalProductList)
        {
            product.setAmount(0);
        }
        // New lists replace the old ones instead of clearing them, so lists returned earlier by
        // getProductList or getAdds keep their old entries.
        mProductList = new ArrayList<>();
        mAdditionalProductList = new ArrayList<>();
        if(isDebug)
        {
            AppLogger.withTag(TAG,"Cleared all");
        }

        // Default products are put back only when a user number is stored.
        if (!mPreferencesManager.getUserNumber().isEmpty())
        {
            for(Product product : mProductListSingleton.getDefaultProducts())
            {
                product.setAmount(DEFAULT_NUMBER);
                mProductList.add(product);
            }
        }

    }

    @Override
    public int getAmount()
    {
        int allAmount = 0;
        for (Product product : mProductList)
        {
            // A default product counts only when at least 2 are in the basket, so the ones
            // removeAllPurchases adds at amount 1 contribute nothing.
            if (mProductListSingleton.getDefaultProducts().contains(product) && product.getAmount() < 2)
                continue;

            // weight flag 1 counts as a single item regardless of amount
            allAmount += product.getWeightFlag()==1 ? 1 : product
                    .getAmount() > 1 ? product.getAmount() : 1;
        }
        // Example: a regular item with amount 3 adds 3, an item with weight flag 1 and amount 5
        // adds 1, a default product at amount 1 adds 0, total 4.
        return allAmount;
    }

    private static class SingletonHolder
    {
        static final Basket INSTANCE = new Basket();
    }
}
