/*
 * Maps a Category element in non-strict mode, so unknown attributes and elements are ignored. Each
 * attribute is optional and kept as a String, including Level and Sort, which callers must parse
 * before comparing. Items sit under an Items wrapper, while child Category elements appear
 * directly inside, so categories can nest as a tree.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.menu;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Category", strict = false)
public class Category {

    @Attribute(required = false, name = "Code")
    String code;

    @Attribute(required = false, name = "Level")
    String level;

    @Attribute(required = false, name = "Name")
    String name;

    @Attribute(required = false, name = "NameEng")
    String nameEng;

    @Attribute(required = false, name = "ParentCode")
    String parentCode;

    @Attribute(required = false, name = "Sort")
    String sort;

    @Attribute(required = false, name = "Visible")
    String visible;

    /**
     * Reads Item entries from inside an Items wrapper; if there is no wrapper, the list stays null
     * rather than empty.
     */
    @ElementList(name = "Items", required = false, entry = "Item")
    List<Item>items;

    /**
     * Inline means child Category elements sit directly in this element with no wrapper; if none
     * are present, the list is null.
     */
    @ElementList(name = "Category", required = false, inline = true)
    List<Category> categories;

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getSort() {
        return sort;
    }

    public String getVisible() {
        return visible;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
