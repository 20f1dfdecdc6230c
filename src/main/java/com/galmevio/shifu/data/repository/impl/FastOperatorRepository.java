/*
 * Implements IDataRepository on top of IFastOperatorApi, turning that API's menu, customer, street
 * and order entities into the app's Product, User, string and MyOrders models, and turning app
 * User and PostOrderData objects into request entities. Phone numbers pass through
 * TextHelper.formatPhoneNumber before they reach the API, so lookups and writes use one format.
 * The brand id comes from the injected Constants and the city for new customers from the
 * preferences manager, and a customer the server accepts is stored back into preferences. The
 * constructor injects the dependencies through the app component.
 */
package com.galmevio.shifu.data.repository.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;
import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Address;
import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Customer;
import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Phone;
import com.galmevio.shifu.data.net.api.fastoperator.entities.menu.Category;
import com.galmevio.shifu.data.net.api.fastoperator.entities.menu.Item;
import com.galmevio.shifu.data.net.api.fastoperator.entities.menu.Menu;
import com.galmevio.shifu.data.net.api.fastoperator.entities.menu.Path;
import com.galmevio.shifu.data.net.api.fastoperator.entities.orders.Order;
import com.galmevio.shifu.data.net.api.fastoperator.entities.orders.Orders;
import com.galmevio.shifu.data.net.api.fastoperator.entities.orders.ProductFO;
import com.galmevio.shifu.data.net.api.fastoperator.entities.postorder.PostOrder;
import com.galmevio.shifu.data.net.api.fastoperator.entities.postorder.PostProduct;
import com.galmevio.shifu.data.net.api.fastoperator.entities.streets.Street;
import com.galmevio.shifu.data.net.api.fastoperator.entities.streets.Streets;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response;
import com.galmevio.shifu.domain.model.shifu.PostOrderData;
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FastOperatorRepository implements IDataRepository {

    @Inject IFastOperatorApi mFastOperatorApi;
    @Inject IPreferencesManager mPreferencesManager;
    @Inject Constants mConstants;

    public FastOperatorRepository() {
        // Fills the three @Inject fields, so App.getComponent() must be ready before construction.
        App.getComponent().inject(this);
    }

    @Override
    public Observable<Product> getProducts() {
        // blockingGet makes the calling thread wait until the menu request finishes and is
        // converted; the returned Observable then emits each Product in turn on the Android main
        // thread.
        return mFastOperatorApi.getProductList(mConstants.getBrandId())
                .map(menu -> convertMenu(menu))
                .map(products -> Observable.fromIterable(products))
                .blockingGet()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> isUserExists(@NonNull String phone) {
        return mFastOperatorApi.isCustomerExists(TextHelper.formatPhoneNumber(phone));
    }

    @Override
    public Single<User> getUser(@NonNull String phone) {
        return mFastOperatorApi.getCustomer(TextHelper.formatPhoneNumber(phone))
                .map(customer -> convertCustomer(customer));
    }

    @Override
    public Single<List<String>> getStreets(@NonNull String city) {
        // The city value goes to the API as given, without formatting.
        return mFastOperatorApi.getStreets(city).map(streets -> convertStreets(streets));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public Single<Boolean> createUser(@NonNull User user) {
        // Read before the user is changed, because the date is rewritten below.
        String newDate = user.getDbo();
        String newCity = mPreferencesManager.getUserCityName();
        // Changes the caller's User object in place; this same object is saved to preferences on
        // success.
        user.setmPhone(TextHelper.formatPhoneNumber(user.getmPhone()));

        try {
            // Rewrites the birth date from yyyy-MM-dd to dd.MM.yyyy, so the day comes first and
            // dots replace dashes; a value that does not parse as yyyy-MM-dd becomes an empty
            // string.
            user.setDbo(DateFormat.format("dd.MM.yyyy", new SimpleDateFormat("yyyy-MM-dd")
                    .parse(newDate)).toString());
        } catch (ParseException e) {
            user.setDbo("");
        }

        // The request carries the user and the city name kept in preferences.
        return mFastOperatorApi.createCustomer(IFastOperatorApi.createCustomerRequest(user, newCity))
                .doOnSuccess(it -> {
                    // Only a true reply saves the user locally; a false reply or an error leaves
                    // preferences unchanged.
                    if (it) {
                        mPreferencesManager.setUser(user);
                    }
                });
    }

    @Override
    public Single<Boolean> updateUser(@NonNull User user) {
        // Updating sends the same create request, with the same phone and date rewriting and the
        // same saving on success.
        return createUser(user);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public Single<PostOrderResponse> postOrder(@NonNull PostOrderData orderData) {
        Customer customer = new Customer();
        customer.setLogin(TextHelper.formatPhoneNumber(orderData.getUser().getmPhone()));
        customer.setFio(orderData.getUser().getmFirstName());

        Address address = new Address();
        address.setCityCode(orderData.getCity());
        // Street, house, floor, flat and entrance are sent only for a delivery that has an
        // address; otherwise the address carries just the city code.
        if (orderData.isDelivery() && orderData.getAddress() != null) {
            address.setCityName(orderData.getAddress().getCity());
            address.setStreetName(orderData.getAddress().getStreet());
            address.setHouse(orderData.getAddress().getHome());
            address.setFloor(orderData.getAddress().getFloor());
            address.setFlat(orderData.getAddress().getApartment());
            address.setPorch(orderData.getAddress().getEntrance());
        }

        Phone phone = new Phone();
        phone.setNumber(TextHelper.formatPhoneNumber(orderData.getUser().getmPhone()));

        PostOrder postOrder = new PostOrder();
        postOrder.setPayMethod(orderData.getPayMethodId());
        postOrder.setQtyPerson(String.valueOf(orderData.getQtyPerson()));
        // Type is "1" for delivery and "2" for every other order.
        postOrder.setType(orderData.isDelivery() ? "1" : "2");
        // A null brand id is sent as an empty string.
        postOrder.setBrand(orderData.getBrandId() != null ? orderData.getBrandId() : "");
        // Pay state is "1" only when getPayState() returns true, otherwise "0".
        postOrder.setPayState(orderData.getPayState() != true ? "0" : "1");
        postOrder.setRemark(orderData.getComment());
        postOrder.setRemarkMoney(String.valueOf(orderData.getMoney()));
        // Planned time is written as day.month.year then hours:minutes in 24-hour form.
        postOrder.setTimePlan(new SimpleDateFormat("dd.MM.yyyy HH:mm")
                .format(orderData.getDate()));
        postOrder.setCustomer(customer);
        postOrder.setAddress(address);
        postOrder.setPhone(phone);
        postOrder.setProducts(PostProduct.from(orderData.getProducts()));


        // Department, set from the terminal id, is sent only when a delivery id object is present.
        if (orderData.getDeliveryId() != null) {
            postOrder.setDepartment(orderData.getDeliveryId().getTerminalID());
        }
        postOrder.setPayMethod(orderData.getPayMethodId());

        AppLogger.asJson("Fast operator post order data", postOrder);

        // The order goes out as XML together with the comment.
        return mFastOperatorApi.addOrder(postOrder.toXml(), orderData.getComment())
                .map(orderSuccess -> {
                    PostOrderResponse postOrderResponse = new PostOrderResponse();
                    // Status reflects only whether the reply is non-null, and the sum is the money
                    // from the order data, not a value from the server.
                    postOrderResponse.setStatus(orderSuccess != null);
                    postOrderResponse.setSum(orderData.getMoney());
                    return postOrderResponse;
                });
    }

    @Override
    public Single<List<MyOrdersParentModel>> getMyOrders(@NonNull String phone) {
        return mFastOperatorApi.getOrders(TextHelper.formatPhoneNumber(phone))
                .map(orders -> convertOrders(orders));
    }

    /**
     * Turns each order into a parent row carrying its creation date, its total amount as a string,
     * its state and its line items.
     */
    private List<MyOrdersParentModel> convertOrders(Orders orders) {
        List<MyOrdersParentModel> myOrderParentModels = new ArrayList<>();
        for (Order order : orders.getOrders()) {
            List<MyOrdersChildModel> myOrdersChildModels = new ArrayList<>();
            for (ProductFO productFO : order.getProducts()) {
                double price = 0;
                try {
                    price = Double.parseDouble(productFO.getPrice());
                } catch (NumberFormatException ignored) { }
                // Lines whose price is 1 or less, or does not parse and so stays 0, are left out:
                // "250" is kept, while "1", "0" and "abc" are not.
                if (price > 1) {
                    Response response = new Response();
                    response.setNum(productFO.getQty());
                    response.setProductId(productFO.getCode());
                    response.setProductName(productFO.getName());
                    response.setProductSum(productFO.getPrice());

                    myOrdersChildModels.add(new MyOrdersChildModel(productFO.getPrice(), response));
                }
            }
            myOrderParentModels.add(new MyOrdersParentModel(order.getDateCreate(),
                    String.valueOf(order.getTotalClearAmount()), myOrdersChildModels, order.getState()));
        }
        return myOrderParentModels;
    }

    private List<String> convertStreets(Streets streets) {
        List<String> stringList = new ArrayList<>();
        // Names keep the order the server sent.
        for (Street street : streets.getStreets()) {
            stringList.add(street.getName());
        }
        return stringList;
    }

    /**
     * Builds products only from the subcategories of the first top-level category.
     */
    private List<Product> convertMenu(Menu menu) {
        Path path = menu.getPath();
        List<Product> products = new ArrayList<>();
        for (Category category : menu.getCategories().get(0).getCategories()) {
            // Categories without an item list are skipped rather than failing.
            if (category.getItems() == null) continue;
            for (Item item : category.getItems()) {
                ArrayList<String> types = new ArrayList<>();
                types.add(item.getDescription());
                // The name joins item name, weight and unit with spaces, e.g. "Roll 250 g"; the
                // picture is the path parts string plus the picture code, or empty when there is
                // no code; a non-numeric price throws NumberFormatException and stops the whole
                // conversion.
                Product product = new Product((item.getName() + " " + item.getWeight() + " " + item
                        .getUnitName()), types, !TextUtils.isEmpty(item.getCodePicture()) ? path.getParts()
                        + item.getCodePicture() : "", Double.parseDouble(item.getPrice()), item.getCode(),
                        category.getCode());
                // A non-numeric weight leaves the product weight unset instead of failing.
                try {
                    product.setWeight(Double.parseDouble(item.getWeight()));
                } catch (NumberFormatException ignored) { }
                product.categoryName(category.getName());
                products.add(product);
            }
        }
        return products;
    }

    /**
     * The birth date is copied as the server sends it, without the reformatting createUser
     * applies.
     */
    private User convertCustomer(Customer customer) {
        User user = new User();
        user.setId(customer.getCode());
        user.setmPhone(customer.getLogin());
        user.setmFirstName(customer.getFio());
        user.setDbo(customer.getDateOfBirth());
        return user;
    }
}
