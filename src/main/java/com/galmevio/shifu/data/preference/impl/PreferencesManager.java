/*
 * Stores app settings and user and session data as key-value pairs in the app's default
 * SharedPreferences, with mostly one getter and setter per key. A single shared instance is
 * reached through getInstance, and initialize must run with a Context before any accessor, since
 * they all read or write through mPrefs. Setters call apply, so the in-memory value changes at
 * once and the disk write happens later in the background. getUser and setUser bundle several
 * individual keys into one User object, and clearAll wipes the whole preferences file. Each getter
 * returns a fixed default when its key is absent.
 */
package com.galmevio.shifu.data.preference.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.ServerTypes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PreferencesManager implements IPreferencesManager {

    /**
     * Key strings inside the preferences file; changing one leaves values saved under the old
     * string unreachable. Constant names do not always match their keys, e.g. TAG_BONUS_USER is
     * stored under "percent".
     */
    private static final String TAG_SYSTEM = "system";
    private static final String TAG_MAIN_COLOR = "mainColor";
    private static final String TAG_AUXILIARY_COLOR = "auxiliaryColor";
    private static final String TAG_TOKEN = "token";
    private static final String TAG_DOMEN = "domen";
    private static final String TAG_SEARCH = "search";
    private static final String TAG_ADDRESS = "address";
    private static final String TAG_EMAIL = "email";
    private static final String TAG_WISH_LIST = "wishList";
    private static final String TAG_CARD = "card";
    private static final String TAG_ORDER_LIST = "orderList";
    private static final String TAG_USER_ID = "user_id";
    private static final String TAG_USER_NUMBER = "userNumber";
    private static final String TAG_USER_EMAIL = "user_email";
    private static final String TAG_PHONE = "phone";
    private static final String TAG_CITY_ID = "cityId";
    private static final String TAG_BONUS_USER = "percent";
    private static final String TAG_TRACK_LOCATION = "track_location";
    private static final String TAG_FILTER = "filter";
    private static final String TAG_CITY_EAPP = "cityEAPP";
    private static final String TAG_USER_NAME = "userName";
    private static final String TAG_COUNT_ORDERS = "countOrders";
    private static final String TAG_IIKO_USER_TOKEN = "iiko_user_token";
    private static final String TAG_PLAZIUS_USER_TOKEN = "plazius_user_token";
    private static final String TAG_IIKO_USER_ID = "iiko_user_id";
    private static final String TAG_USER_DBO = "user_dbo";
    private static final String TAG_USER_CITY_FOR_IIKO = "user_city_for_iiko";

    private static final String TAG_NEWS_RESULT             = "news_result";
    private static final String TAG_ORDER_LIMIT             = "order_limit";
    private static final String TAG_STOCKS_RESULT           = "stocks_result";
    private static final String TAG_NEW_FUNCTIONAL_RESULT   = "new_functional_result";
    private static final String TAG_IS_CARD_PAYMENT         = "isCardPayment";
    private static final String TAG_BASKET_PUSH             = "basket_push";
    /**
     * IS_RATE and IS_AUTH are keys in the same file as the TAG_ constants, despite the different
     * prefix.
     */
    private static final String IS_RATE                     = "isRate";
    private static final String IS_AUTH                     = "isAuth";
    private static final String TAG_CLOSED_SPOT_ALERT_DESCRIPTION = "ClosedSpotAlertDescription";
    private static final String TAG_BONUS_FOR_NEW_USER      = "isBonusForNewUser";
    private static final String TAG_TEXT_TITLE_FIREBASE_ALERT = "text_title_firebase_alert";
    private static final String TAG_TEXT_DESCRIPTION_FIREBASE_ALERT = "text_description_firebase_alert";


    /**
     * The holder class is loaded only on the first call, and JVM class initialization creates the
     * instance exactly once even if several threads call at the same time; the returned instance
     * has no preferences until initialize runs.
     */
    public static PreferencesManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Null until initialize succeeds; the accessors dereference it with no check, so any of them
     * called first throws NullPointerException.
     */
    private SharedPreferences mPrefs;

    /**
     * Any exception from opening the preferences is swallowed, leaving mPrefs unchanged (null on a
     * first call). Calling again simply reopens the same default file.
     */
    public void initialize(Context context) {
        try {
            mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean getPushNotificationNews() {
        // The three notification flags default to true, so a user who never changed them is
        // treated as opted in.
        return mPrefs.getBoolean(TAG_NEWS_RESULT, true);
    }

    @Override
    public void setPushNotificationNews(boolean isNeed) {
        mPrefs.edit().putBoolean(TAG_NEWS_RESULT, isNeed).apply();
    }

    @Override
    public boolean getPushNotificationStocks() {
        return mPrefs.getBoolean(TAG_STOCKS_RESULT, true);
    }

    @Override
    public void setPushNotificationStocks(boolean isNeed) {
        mPrefs.edit().putBoolean(TAG_STOCKS_RESULT, isNeed).apply();
    }



    @Override
    public boolean getPushNotificationNewFunctional() {
        return mPrefs.getBoolean(TAG_NEW_FUNCTIONAL_RESULT, true);
    }

    @Override
    public void setPushNotificationNewFunctional(boolean isNeed) {
        mPrefs.edit().putBoolean(TAG_NEW_FUNCTIONAL_RESULT, isNeed).apply();
    }

    @Override
    public int getUserId() {
        // 0 is the unset value; removeUserId deletes the key, so this returns 0 again afterwards.
        return mPrefs.getInt(TAG_USER_ID, 0);
    }

    @Override
    public void setUserId(int userId) {
        mPrefs.edit().putInt(TAG_USER_ID, userId).apply();
    }

    @Override
    @NonNull
    public String getCity() {
        // falls back to an int value stored under the same key
        try {
            return mPrefs.getString(TAG_CITY_ID, "1");
        } catch (ClassCastException e) {
            // Only reached when the key holds a non-string value: a stored int 5 makes getString
            // throw and this returns "5". An absent key does not throw; getString returns "1".
            return String.valueOf(mPrefs.getInt(TAG_CITY_ID, 1));
        }
    }

    @Override
    public void setCity(@NonNull String cityId) {
        mPrefs.edit().putString(TAG_CITY_ID, cityId).apply();
    }

    @Override
    public void removeUserId() {
        mPrefs.edit().remove(TAG_USER_ID).apply();
    }

    @Override
    @NonNull
    public String getUserNumber(){
        return mPrefs.getString(TAG_USER_NUMBER, "");
    }

    @Override
    public void setUserNumber(@NonNull String userNumber){
        mPrefs.edit().putString(TAG_USER_NUMBER, userNumber).apply();
    }

    @Override
    public int getCountOrders(){
        return mPrefs.getInt(TAG_COUNT_ORDERS, 0);
    }

    @Override
    @NonNull
    public String getUserEmail(){
        return mPrefs.getString(TAG_USER_EMAIL, "");
    }

    @Override
    public void setUserEmail(@NonNull String email){
        mPrefs.edit().putString(TAG_USER_EMAIL, email).apply();
    }

    @Override
    public void setCountOrders(){
        // Read-then-write increment: a stored 3 becomes 4, and an absent key (read as 0) becomes
        // 1. setCountOrdersZero puts it back to 0.
        mPrefs.edit().putInt(TAG_COUNT_ORDERS, getCountOrders() + 1).apply();
    }

    @Override
    public void setCountOrdersZero(){
        mPrefs.edit().putInt(TAG_COUNT_ORDERS, 0).apply();
    }

    @Override
    public void setRate(){
        // Only ever writes true; nothing in this class sets IS_RATE back to false, so it stays
        // true until clearAll wipes the file.
        mPrefs.edit().putBoolean(IS_RATE, true).apply();
    }

    @Override
    @NonNull
    public String getDesignAuxiliaryColor() {
        return mPrefs.getString(TAG_AUXILIARY_COLOR, "");
    }

    @Override
    public void setDesignAuxiliaryColor(String designAuxiliaryColor){
        // A "#" is prepended, so passing "FF0000" stores "#FF0000", and the getter returns it with
        // the "#". A value that already starts with "#" ends up with two; setDesignMainColor
        // behaves the same way.
        mPrefs.edit().putString(TAG_AUXILIARY_COLOR, "#" + designAuxiliaryColor).apply();
    }

    @Override
    @NonNull
    public String getAboutUsAddress(){
        return mPrefs.getString(TAG_ADDRESS, "");
    }

    @Override
    public void setAboutUsAddress(String aboutUsAddress){
        mPrefs.edit().putString(TAG_ADDRESS, aboutUsAddress).apply();
    }

    @Override
    @NonNull
    public String getAboutUsEmail(){
        return mPrefs.getString(TAG_EMAIL, "");
    }

    @Override
    public void setAboutUsEmail(String aboutUsEmail){
        mPrefs.edit().putString(TAG_EMAIL, aboutUsEmail).apply();
    }

    @Override
    @NonNull
    public String getSystemDomen(){
        return mPrefs.getString(TAG_DOMEN, "");
    }

    @Override
    public void setSystemDomen(String systemDomen) {
        mPrefs.edit().putString(TAG_DOMEN, systemDomen).apply();
    }

    @Override
    @NonNull
    public String getSystemSystem(){
        return mPrefs.getString(TAG_SYSTEM, "");
    }

    @Override
    public void setSystemSystem(String systemSystem) {
        mPrefs.edit().putString(TAG_SYSTEM, systemSystem).apply();
    }

    @Override
    @NonNull
    public String getDesignMainColor(){
        return mPrefs.getString(TAG_MAIN_COLOR, "");
    }

    @Override
    public void setDesignMainColor(String designMainColor) {
        mPrefs.edit().putString(TAG_MAIN_COLOR, "#" + designMainColor).apply();
    }

    @Override
    @NonNull
    public String getSystemToken(){
        return mPrefs.getString(TAG_TOKEN, "");
    }

    @Override
    public void setSystemToken(String systemToken) {
        mPrefs.edit().putString(TAG_TOKEN, systemToken).apply();
    }

    @Override
    @NonNull
    public String getSettingsWishList(){
        return mPrefs.getString(TAG_WISH_LIST, "");
    }

    @Override
    public void setSettingsWishList(String settingsWishList) {
        mPrefs.edit().putString(TAG_WISH_LIST, settingsWishList).apply();
    }

    @Override
    @NonNull
    public String getSettingCard(){
        return mPrefs.getString(TAG_CARD, "");
    }

    @Override
    public void setSettingCard(String settingCard) {
        mPrefs.edit().putString(TAG_CARD, settingCard).apply();
    }

    @Override
    @NonNull
    public String getSettingsOrderList(){
        return mPrefs.getString(TAG_ORDER_LIST, "");
    }

    @Override
    public void setSettingsOrderList(String settingsOrderList) {
        mPrefs.edit().putString(TAG_ORDER_LIST, settingsOrderList).apply();
    }

    @Override
    @NonNull
    public String getSettingsSearch(){
        return mPrefs.getString(TAG_SEARCH, "");
    }

    @Override
    public void setSettingsSearch(@NonNull String settingsSearch) {
        mPrefs.edit().putString(TAG_SEARCH, settingsSearch).apply();
    }

    @Override
    @NonNull
    public String getAboutUsPhone(){
        return mPrefs.getString(TAG_PHONE, "");
    }

    @Override
    public void setAboutUsPhone(@NonNull String aboutUsPhone) {
        mPrefs.edit().putString(TAG_PHONE, aboutUsPhone).apply();
    }

    @Override
    @NonNull
    public String getBonusUser(){
        // The default is the string "0.00", not a number; callers that need a numeric value must
        // parse it themselves.
        return mPrefs.getString(TAG_BONUS_USER, "0.00");
    }

    @Override
    public void setBonusUser(String percent){
        mPrefs.edit().putString(TAG_BONUS_USER, percent).apply();
    }

    @Override
    @NonNull
    public String getSettingFilter(){
        return mPrefs.getString(TAG_FILTER, "");
    }

    @Override
    public void setSettingFilter(String settingsFilter){
        mPrefs.edit().putString(TAG_FILTER, settingsFilter).apply();
    }

    @Override
    @NonNull
    public String getUserName(){
        return mPrefs.getString(TAG_USER_NAME, "");
    }

    @Override
    public void setUserName(String settingsFilter){
        mPrefs.edit().putString(TAG_USER_NAME, settingsFilter).apply();
    }

    @Override
    @NonNull
    public String getCityEapp() {
        return mPrefs.getString(TAG_CITY_EAPP, "");
    }

    @Override
    public void setCityEapp(String cityEAPP) {
        mPrefs.edit().putString(TAG_CITY_EAPP, cityEAPP).apply();
    }

    @Override
    @NonNull
    public String getTokenIiko(){ return mPrefs.getString(TAG_IIKO_USER_TOKEN, ""); }

    @Override
    public void setTokenIiko(String iiko_token){ mPrefs.edit().putString(TAG_IIKO_USER_TOKEN, iiko_token).apply(); }

    @Override
    @NotNull
    public String getTokenPlazius(){ return mPrefs.getString(TAG_PLAZIUS_USER_TOKEN, ""); }

    @Override
    public void setTokenPlazius(@NotNull String tokenPlazius){ mPrefs.edit().putString(TAG_PLAZIUS_USER_TOKEN, tokenPlazius).apply(); }

    @Override
    public String getUserIdIiko(){ return mPrefs.getString(TAG_IIKO_USER_ID, ""); }

    @Override
    public void setUserIdIiko(String user_id_iiko){ mPrefs.edit().putString(TAG_IIKO_USER_ID, user_id_iiko).apply(); }

    @Override
    public void removeUserTokenIiko(){
        mPrefs.edit().remove(TAG_IIKO_USER_TOKEN).apply();
    }

    /**
     * Writes an empty string instead of removing the key, so getUserIdIiko returns "" either way,
     * but the key stays in the file.
     */
    @Override
    public void removeUserIdIiko(){ mPrefs.edit().putString(TAG_IIKO_USER_ID, "").apply(); }

    /**
     * Removes the same key that getUserNumber and setUserNumber use, so it also clears the phone
     * saved by setUser.
     */
    @Override
    public void removeUserNumberIiko(){ mPrefs.edit().remove(TAG_USER_NUMBER).apply(); }

    @Override
    @NonNull
    public String getUserDBO(){ return mPrefs.getString(TAG_USER_DBO, ""); }

    @Override
    public void setUserDBO(String dbo){ mPrefs.edit().putString(TAG_USER_DBO, dbo).apply(); }

    @Override
    @NonNull
    public String getUserCityName(){ return mPrefs.getString(TAG_USER_CITY_FOR_IIKO, ""); }

    @Override
    public void setUserCityName(String name){ mPrefs.edit().putString(TAG_USER_CITY_FOR_IIKO, name).apply(); }

    /**
     * Defaults to true, so card payment counts as chosen until it is explicitly set to false.
     */
    @Override
    public boolean isCardPayment(){ return mPrefs.getBoolean(TAG_IS_CARD_PAYMENT, true); }

    @Override
    public void setCardPayment(boolean isCard){ mPrefs.edit().putBoolean(TAG_IS_CARD_PAYMENT, isCard).apply(); }

    public String getTextTitleFirebaseAlert(){
        return mPrefs.getString(TAG_TEXT_TITLE_FIREBASE_ALERT, "");
    }

    @Override
    public void setTextTitleFirebaseAlert(@NonNull String textTitleFirebaseAlert){
        mPrefs.edit().putString(TAG_TEXT_TITLE_FIREBASE_ALERT, textTitleFirebaseAlert).apply();
    }

    @Override
    @NonNull
    public String getTextDescriptionFirebaseAlert(){
        return mPrefs.getString(TAG_TEXT_DESCRIPTION_FIREBASE_ALERT, "");
    }

    @Override
    public void setTextDescriptionFirebaseAlert(@NonNull String settings) {
        mPrefs.edit().putString(TAG_TEXT_DESCRIPTION_FIREBASE_ALERT, settings).apply();
    }

    @Override
    public void clearAll(@NotNull FragmentActivity activity) {
        // Opens the default preferences for the activity, which is the same file initialize
        // opened, and clears every key in it, including the user, tokens, flags and counters.
        // Getters then fall back to their defaults.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public boolean isRate(){
        return mPrefs.getBoolean(IS_RATE, false);
    }

    @Override
    public boolean isAuthentication() {
        return mPrefs.getBoolean(IS_AUTH, false);
    }

    @Override
    public void setAuthentication(boolean isAuth) {
        mPrefs.edit().putBoolean(IS_AUTH, isAuth).apply();
    }

    @Override
    public int getOrderLimit(){ return mPrefs.getInt(TAG_ORDER_LIMIT, 0); }

    @Override
    public void setOrderLimit(int orderLimit){ mPrefs.edit().putInt(TAG_ORDER_LIMIT, orderLimit).apply(); }

    @Override
    public boolean getBonusForNewUser() {
        return mPrefs.getBoolean(TAG_BONUS_FOR_NEW_USER, false);
    }

    @Override
    public void setBonusForNewUser(boolean bonusForNewUser) {
        mPrefs.edit().putBoolean(TAG_BONUS_FOR_NEW_USER, bonusForNewUser).apply();
    }

    @NotNull
    @Override
    public User getUser() {
        // Assembled from separate keys rather than one stored object. With nothing saved, the
        // strings come back as "" and the total as 0.0.
        User user = new User();

        user.setPhone(getUserNumber());
        user.setFirstName(getUserName());
        user.setEmail(getUserEmail());
        user.setDbo(getUserDBO());
        user.setId(getUserIdIiko());
        user.setCardNumber(getCardNumber());
        user.setTotalPayedSum(getTotalPayedSum());

        return user;
    }

    @Override
    public void setUser(@NotNull User user) {
        // Each field goes to its own key through apply, so the earlier fields are already written
        // if a later step throws.
        setUserNumber(user.getPhone());
        setUserName(user.getFirstName());
        setUserEmail(user.getEmail());
        setUserDBO(user.getDbo());
        setUserIdIiko(user.getId());
        setCardNumber(user.getCardNumber());
        setTotalPayedSum(user.getTotalPayedSum());

        // On a POSTER server the User id is also parsed into the int user id. A non-numeric id
        // such as "" throws NumberFormatException, and by then the string id and all the other
        // fields have already been stored.
        if (Constants.Companion.getInstance().getServerType() == ServerTypes.POSTER) {
            setUserId(Integer.parseInt(user.getId()));
        }
    }

    @NotNull
    @Override
    public String getCardNumber() {
        return mPrefs.getString(PREF_CARD_NUMBER, "");
    }

    @Override
    public void setCardNumber(@NotNull String cardNumber) {
        mPrefs.edit().putString(PREF_CARD_NUMBER, cardNumber).apply();
    }

    @Override
    public double getTotalPayedSum() {
        // Stored as a float, so precision is lost on the way in: setTotalPayedSum(1234567.89) is
        // read back as 1234567.875, because floats near that size are spaced 0.125 apart.
        return mPrefs.getFloat(PREF_TOTAL_PAYED_SUM, 0);
    }

    @Override
    public void setTotalPayedSum(double totalPayedSum) {
        mPrefs.edit().putFloat(PREF_TOTAL_PAYED_SUM, (float) totalPayedSum).apply();
    }

    @Nullable
    @Override
    public String getPointStoreId() {
        // Null is both the default and the way to clear the value.
        return mPrefs.getString(PREF_POINT_STORE_ID, null);
    }

    @Override
    public void setPointStoreId(@Nullable String pointStoreId) {
        // By the SharedPreferences contract, putString with a null value removes the key, so the
        // getter returns its null default afterwards.
        mPrefs.edit().putString(PREF_POINT_STORE_ID, pointStoreId).apply();
    }

    @Nullable
    @Override
    public String getMenuTypeId() {
        return mPrefs.getString(PREF_MENU_TYPE_ID, null);
    }

    @Override
    public void setMenuTypeId(@Nullable String menuTypeId) {
        // Like setPointStoreId, a null argument removes the key instead of storing anything.
        mPrefs.edit().putString(PREF_MENU_TYPE_ID, menuTypeId).apply();
    }

    @Override
    public boolean isFirstInit() {
        // True until set otherwise, so a fresh install or a cleared file counts as the first init.
        return mPrefs.getBoolean(PREF_FIRST_INIT, true);
    }

    @Override
    public void setFirstInit(boolean firstInit) {
        mPrefs.edit().putBoolean(PREF_FIRST_INIT, firstInit).apply();
    }

    @Override
    public long getLastActiveDate() {
        // 0 means no active date has been recorded yet; the value is returned exactly as it was
        // stored.
        return mPrefs.getLong(PREF_LAST_ACTIVE_DATE, 0);
    }

    @Override
    public void setLastActiveDate(long time) {
        mPrefs.edit().putLong(PREF_LAST_ACTIVE_DATE, time).apply();
    }

    /**
     * Declared after the methods that use them, which is legal for static final fields; they share
     * the preferences file with the TAG_ keys above.
     */
    private static final String PREF_CARD_NUMBER = "card_number";
    private static final String PREF_POINT_STORE_ID = "point_store_id";
    private static final String PREF_MENU_TYPE_ID = "menu_type_id";
    private static final String PREF_TOTAL_PAYED_SUM = "total_payed_sum";
    private static final String PREF_FIRST_INIT = "first_init";
    private static final String PREF_LAST_ACTIVE_DATE = "last_active_date";

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens in
     * getInstance.
     */
    private static class SingletonHolder {
        static final PreferencesManager INSTANCE = new PreferencesManager();
    }
}
