/*
 * Carries one address between the saved_address table and the screens. The five-argument
 * constructor makes an unsaved item with id 0, and the six-argument one rebuilds a row that was
 * read back with its row id. The id is final, so after an insert the list must be read again to
 * learn the new id. The text fields can be edited in place before updateAddress writes them under
 * that id.
 */
package com.galmevio.shifu.data.dbSQL.dbObject;

/**
 * A saved delivery address (table saved_address). id is 0 until the item is stored.
 */
public class SaveAddressItem
{
    /**
     * Update and delete match on this value. With 0 they match no row, because SQLite
     * autoincrement ids start at 1.
     */
    private final long id;
    private String street;
    private String home;
    private String entrance;
    private String floor;
    private String numberApartment;

    public SaveAddressItem(String street, String home, String entrance, String floor, String numberApartment)
    {
        this(0, street, home, entrance, floor, numberApartment);
    }

    public SaveAddressItem(long id, String street, String home, String entrance, String floor, String numberApartment)
    {
        this.id = id;
        this.street = street;
        this.home = home;
        this.entrance = entrance;
        this.floor = floor;
        this.numberApartment = numberApartment;
    }

    public long getId()
    {
        return id;
    }

    /**
     * The label of the address chip: street and house.
     */
    public String getAddress()
    {
        // Null parts print as the text "null": street "Main" with a null home gives "Main, null".
        return street + ", " + home;
    }

    public String getStreet()
    {
        return street;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public String getHome()
    {
        return home;
    }

    public void setHome(String home)
    {
        this.home = home;
    }

    public String getEntrance()
    {
        return entrance;
    }

    public void setEntrance(String entrance)
    {
        this.entrance = entrance;
    }

    public String getFloor()
    {
        return floor;
    }

    public void setFloor(String floor)
    {
        this.floor = floor;
    }

    public String getNumberApartment()
    {
        return numberApartment;
    }

    public void setNumberApartment(String numberApartment)
    {
        this.numberApartment = numberApartment;
    }
}
