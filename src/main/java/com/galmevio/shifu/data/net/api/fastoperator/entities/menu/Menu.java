/*
 * Root of the menu reply, holding an optional Path element and the top-level Category elements
 * listed inline.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.menu;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Menu", strict = false)
public class Menu {

    @Element(name = "Path", required = false)
    Path path;

    /**
     * Unlike the other lists, this one is not marked required = false, so a menu with no Category
     * element fails to parse.
     */
    @ElementList(name = "Category", inline = true)
    List<Category>categories;

    public Path getPath() {
        return path;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
