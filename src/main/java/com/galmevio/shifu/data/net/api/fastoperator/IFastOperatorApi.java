/*
 * Declares the endpoints that Retrofit turns into HTTP calls against the base URL, and builds the
 * XML body for creating a customer. Simple lookups are GET requests with query parameters. Writes
 * are form-encoded POSTs whose XML or text goes in form fields. Every reply is decoded by the
 * custom converter into Boolean or entity types.
 */
package com.galmevio.shifu.data.net.api.fastoperator;

import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Customer;
import com.galmevio.shifu.data.net.api.fastoperator.entities.menu.Menu;
import com.galmevio.shifu.data.net.api.fastoperator.entities.orders.Orders;
import com.galmevio.shifu.data.net.api.fastoperator.entities.postorder.OrderSuccess;
import com.galmevio.shifu.data.net.api.fastoperator.entities.streets.Streets;
import com.galmevio.shifu.domain.model.shifu.User;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IFastOperatorApi {

    @GET("GetLoginExists")
    Single<Boolean> isCustomerExists(@Query("Login")String phone);

    @GET("GetCustomer")
    Single<Customer> getCustomer(@Query("Login")String phone);

    /**
     * The XML string is sent URL-encoded as the single form field XML, so the string passed in
     * should be the raw XML from createCustomerRequest.
     */
    @FormUrlEncoded
    @POST("EditCustomer")
    Single<Boolean> createCustomer(@Field("XML")String request);

    @GET("GetMenu")
    Single<Menu> getProductList(@Query("Brand")String title);

    /**
     * The empty parameters are fixed in the path, and Retrofit appends Login after them;
     * getOrders("123") requests GetOrders?Phone=&OrderCode=&Brand=&Rank1=&Rank2=&Login=123.
     */
    @GET("GetOrders?Phone=&OrderCode=&Brand=&Rank1=&Rank2=")
    Single<Orders> getOrders(@Query("Login")String phone);

    @FormUrlEncoded
    @POST("AddOrder")
    Single<OrderSuccess> addOrder(@Field("Order")String login, @Field("OrderText") String request);

    @GET("GetStreets")
    Single<Streets> getStreets(@Query("CityCode") String id);

    /**
     * The phone number fills both Login and the single Phone Number, with an empty password. The
     * address carries only the city name, and all other address fields are left empty. Each value
     * passes through escapeXml, so a phone of a"b is written as a&quot;b.
     */
    static String createCustomerRequest(User user,String defaultCityName){
        return "<Customer " +
                "Login =\"" + escapeXml(user.getmPhone()) + "\" " +
                "Pwd =\"\" " +
                "DateOfBirth=\"" + escapeXml(user.getDbo()) + "\" " +
                "FIO = \"" + escapeXml(user.getmFirstName()) + "\" " +
                "PersonType = \"физ\">" +
                    "<Addresses>" +
                        "<Address " +
                        "CityName = \"" + escapeXml(defaultCityName) + "\" " +
                        "StationName = \"\" " +
                        "StreetName = \"\" House = \"\" " +
                        "Corpus = \"\" " +
                        "Building = \"\" " +
                        "Flat = \"\" " +
                        "Porch = \"\" " +
                        "Floor = \"\" " +
                        "DoorCode = \"\" " +
                        "Room = \"\" " +
                        "Office = \"\" "+
                        "Remark =\"\"/>"+
                    "</Addresses>" +
                    "<Phones>" +
                        "<Phone Number = \"" +
                        escapeXml(user.getmPhone()) +
                        "\" Remark =\"\"/>" +
                    "</Phones>" +
                    "</Customer>";
    }

    // Escapes a value for use inside a double-quoted XML attribute
    static String escapeXml(Object value) {
        // The & replacement must come first, otherwise later entities get escaped twice, e.g. " ->
        // &quot; -> &amp;quot;. A null value becomes the text "null".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }


}
