package com.galmevio.shifu.data.dbSQL.dbObject;

import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * One stored basket line (table basket): the product or variant id, its count, its weight and the
 * amount chosen of each of its modifiers.
 */
public class BasketItem
{
    private final String id;
    private final int count;
    private final double weight;
    private final List<ModifierItem> modifiers;

    public BasketItem(String id, int count, double weight, List<ModifierItem> modifiers)
    {
        this.id = id;
        this.count = count;
        this.weight = weight;
        this.modifiers = modifiers;
    }

    public String getId()
    {
        return id;
    }

    public int getCount()
    {
        return count;
    }

    public double getWeight()
    {
        return weight;
    }

    public List<ModifierItem> getModifiers()
    {
        return modifiers;
    }

    // The names SplashLoadingPresenter.checkInDatabase reads. The present Product carries no
    // comment, taste flag or additional products of its own, so a line has none of them.

    public String getProductId()
    {
        return id;
    }

    public int getProducts()
    {
        return count;
    }

    public List<ModifierItem> getModifireList()
    {
        return modifiers;
    }

    public String getComment()
    {
        return "";
    }

    public boolean getWithTaste()
    {
        return false;
    }

    public List<Product> getAdditionalProducts()
    {
        return new ArrayList<>();
    }

    /**
     * A chosen modifier; groupId is the id of its group, null for a modifier outside groups.
     */
    public static class ModifierItem
    {
        private final String groupId;
        private final String modifierId;
        private final int amount;

        public ModifierItem(String groupId, String modifierId, int amount)
        {
            this.groupId = groupId;
            this.modifierId = modifierId;
            this.amount = amount;
        }

        public String getGroupId()
        {
            return groupId;
        }

        public String getModifierId()
        {
            return modifierId;
        }

        public int getAmount()
        {
            return amount;
        }

        /**
         * The amount under the name SplashLoadingPresenter.checkInDatabase reads.
         */
        public double getWeight()
        {
            return amount;
        }
    }
}
