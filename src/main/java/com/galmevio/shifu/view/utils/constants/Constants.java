/*
 * Holds a single mutable instance, created eagerly when the class loads. Both getInstance() and
 * Companion.getInstance() return that same object. Its fields fall into groups: final build values
 * that have no setters and never change, settings that keep their defaults until their setters
 * run, and the chosen city and runtime choices, which change the same way. Code that reads before
 * the setters run sees those defaults: false, 0, null, empty lists or maps, or BonusSystems.NONE.
 * A few getters compute their result instead of returning a field: the server and loyalty checks,
 * the map search address and the first phone number.
 */
package com.galmevio.shifu.view.utils.constants;

import com.appunite.appunitevideoplayer.VideoStreamInfo;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.AddressLocation;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CardPaymentSystem;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CategoryDiscount;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryZone;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.MenuType;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.TelegramSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's configuration: the fixed values of this build, the Poster address and token (system
 * properties "poster.url" and "poster.token"), the settings that SplashLoadingPresenter fills from
 * the Firebase settings, and the choices made while the app runs. It needs neither Android nor
 * Dagger, so App.attachBaseContext can read it.
 */
public class Constants {

    /**
     * PRODUCT_ID and PHONE_NUMBER_ARG are compile-time string constants. Companion returns the
     * same two values through getPRODUCT_ID() and getPHONE_NUMBER_ARG().
     */
    public static final String PRODUCT_ID = "Product";
    public static final String PHONE_NUMBER_ARG = "Phone";

    /**
     * Built once during class initialization, and the private constructor prevents any other
     * instance. So every setter call changes the state that all callers of getInstance() read.
     */
    private static final Constants INSTANCE = new Constants();

    /**
     * A single Companion object, so Java code can write Constants.Companion.getInstance() and
     * reach INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * Returns the same object as Companion.getInstance(). The two paths cannot diverge because
     * both read the one static field.
     */
    public static Constants getInstance() {
        return INSTANCE;
    }

    /**
     * The Kotlin-style access that the Java callers use: Constants.Companion.getInstance().
     */
    public static final class Companion {
        /**
         * Private so that the static Companion field stays the only Companion object.
         */
        private Companion() {
        }

        /**
         * INSTANCE is declared before Companion, so class initialization assigns it before any
         * Companion object exists. This call therefore never sees it unset.
         */
        public Constants getInstance() {
            return INSTANCE;
        }

        public String getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public String getPHONE_NUMBER_ARG() {
            return PHONE_NUMBER_ARG;
        }
    }

    // Fixed values of this build.
    private final ServerTypes serverType = ServerTypes.POSTER;
    /**
     * The final fields below have no setters, so their values stay as written for the life of the
     * process. Changing one means editing its initializer.
     */
    private final String defaultAppLanguage = "ru";
    private final String phoneNumberCountryCode = "+380";
    private final String phoneNumberMask = "## ###-##-##";
    /**
     * Length of the whole mask, not just its digit slots. For "## ###-##-##" it is 2 + 1 + 3 + 1 +
     * 2 + 1 + 2 = 12, counting the space and both dashes.
     */
    private final int numberLength = phoneNumberMask.length();
    private final String analyticsId = "";
    private final boolean currentOrder = true;
    private final boolean showOnBoarding = true;
    private final boolean pictureInSettings = false;
    /**
     * Like the other final flags, toggling one of these means changing its initializer, since no
     * setter exists for it.
     */
    private final boolean hideBonusesFromSettingsFragment = false;
    private final boolean showPickupDiscount = false;
    private final boolean showCashNotCall = false;
    private final boolean dontNeedSticks = false;
    private final boolean trainingSticks = false;
    private final boolean roundSumToSmaller = false;
    private final boolean priceAsInt = false;
    private final boolean bonusesAsInt = false;
    /**
     * Fixed at 100 with no setter, and read only through getPriceDivider().
     */
    private final int priceDivider = 100;
    /**
     * The reference is final, but the getter returns this list as is. Anything a caller adds
     * through getVideoStreams() is seen by every later reader.
     */
    private final List<VideoStreamInfo> videoStreams = new ArrayList<>();
    /**
     * Same as videoStreams: the reference is final, but the contents can be changed through
     * getSousProducts().
     */
    private final List<String> sousProducts = new ArrayList<>();
    // Back ends this build does not select.
    private final String iikoUserId = "";
    private final String iikoPassword = "";
    private final String organizationIiko = "";
    private final String cardPaymentIdIiko = "";
    private final String cashPaymentIdIiko = "";
    private final String bonusPaymentIdIiko = "";
    private final String plaziusUserId = "";
    private final String plaziusPassword = "";
    private final String organizationPlazius = "";
    private final String bonusPaymentIdPlazius = "";
    private final String cardPaymentId = "";
    private final String cashPaymentId = "";

    // Firebase settings: appSettings, Category and the rest of the settings node.
    private boolean saveAddresses;
    /**
     * Fields without an initializer keep Java defaults until their setter runs: false for flags, 0
     * or 0.0 for numbers, and null for strings and objects.
     */
    private double bonusProcentForNewUser;
    private double discountOnOrder;
    private boolean allowBonusesForDelivery;
    private int basketReminderPushPostpone;
    private boolean bonusForNewUser;
    private boolean bonusesHidden;
    private boolean cardTerminalCourier;
    private boolean deliveryEnabled;
    private String deliveryItemId;
    private boolean filter;
    private boolean filterIngredients;
    private String freeDeliveryItemId;
    private boolean productFeedbackPushEnabled;
    private boolean shareApp;
    private String newClientGroupId;
    private boolean orderAutoTime;
    private boolean orderBelowLimitAvailableToOrderWithPhone;
    private boolean orderList;
    private boolean orderPostpone;
    private boolean pickup;
    private boolean promotion;
    private int reviewNotifPostpone;
    private boolean saveStatisticToGAI;
    private boolean search;
    private boolean sendOrdersToMail;
    private int sumDeliveryCash;
    private boolean wishList;
    private boolean cardPayment;
    private boolean authentication;
    private boolean pushHistoryOn;
    private boolean showCallButton;
    private String telegramJobLink;
    private boolean terminalsForPickupEnabled;
    private boolean showIikoOrderStatus;
    private String promotionCategoryId;
    private boolean blockModifiers;
    private int orderForFutureDaysAllowed;
    private String defaultLanguage;
    private boolean offerAgreement;
    /**
     * Unlike the other string settings, this starts as an empty string. So getOfferAgreementLink()
     * returns an empty string rather than null before its setter runs.
     */
    private String offerAgreementLink = "";
    private boolean wantThisApp;
    private boolean storageLeftovers;
    private String errorAlertDescription;
    private double pickupDiscount;
    private double deliveryDiscount;
    private String pickupDiscountID;
    private String deliveryDiscountId;
    private boolean qrCodeEnable;
    private String giftProductId;
    private boolean giftForNewUser;
    private String productScreenAnimUrl;
    private boolean productScreenAnimEnable;
    private boolean terminalsForDeliveryEnabled;
    private double staticBonusPercent;
    private boolean showPlacedOrderDeliveryInfo;
    private boolean enableDiscountForCard;
    private boolean addPointToComment;
    private boolean loadRating;
    private boolean citySwitcher;
    private boolean canChangeBirthday;
    private boolean hideProfileImage;
    /**
     * Starts as an empty list, so getDiscounts() can be iterated before the settings load. A later
     * setDiscounts(null) would replace it with null.
     */
    private List<CategoryDiscount> discounts = new ArrayList<>();
    private String bonusWalletId;
    private boolean blockCurrentDayOrder;
    private String branchLink;
    private boolean numberOfSticks;
    private boolean numberTrainingSticks;
    private boolean emailFieldEnable;
    private boolean allowBonusesForCardPayment;
    private String bannersCategoryId;
    private String loyaltyConditionsLink;
    private boolean authenticationSkipButtonEnable;
    private boolean additionalAddressFieldsEnabled;
    /**
     * Because the start value is NONE, isBonuses(), isDiscounts(), isIikoCard() and isPlazius()
     * all return false until setBonusSystem runs.
     */
    private BonusSystems bonusSystem = BonusSystems.NONE;
    private List<String> defaultProducts = new ArrayList<>();
    private List<String> categoriesOrder = new ArrayList<>();
    private boolean sendTelegramMessage;
    private List<String> additionalProducts = new ArrayList<>();
    private List<String> hiddenProducts = new ArrayList<>();
    private List<String> hiddenCategories = new ArrayList<>();
    private List<String> filterIngredientsList = new ArrayList<>();
    private List<String> wrongIngredientsList = new ArrayList<>();
    /**
     * Map fields start empty, so a lookup by any key returns null before the settings load.
     */
    private Map<String, String> categoriesDrawable = new HashMap<>();
    private boolean howToWorkAppEnable;
    private boolean openAppAlert;
    private int orderTimeIntervalDelivery;
    private int orderTimeIntervalPickup;
    private String closedSpotAlertDescription;
    private String customCategory;
    private String countryValue;
    private boolean hideBonusesReceived;
    private List<CitiesAvailable> citiesAvailable = new ArrayList<>();
    private Map<String, String> productDescription = new HashMap<>();
    /**
     * Has no initializer, so getAwardsInfo() returns null until setAwardsInfo runs.
     */
    private UserAwardsInfo awardsInfo;

    // The chosen city (City in the settings).
    private int orderLimit;
    /**
     * Written by setDelivery(int). setDelivery(boolean) writes deliveryEnabled instead.
     */
    private int delivery;
    private boolean card;
    private int deliveryFreeLimit;
    private int deliveryLimit;
    private String email;
    private boolean showDeliveryInfo;
    private String facebook;
    private String telegram;
    private String instagram;
    private String vkontakte;
    private boolean cash;
    private boolean cashOrCardForPickup;
    /**
     * Street and home start as empty strings rather than null.
     */
    private String street = "";
    private String home = "";
    /**
     * Starts true, so getOrderAvailable() reports true until setOrderAvailable(false) is called.
     */
    private boolean orderAvailable = true;
    private String spotId;
    private boolean callMeCheckBoxEnabled;
    /**
     * Starts empty. The separate lat and lng fields below default to 0.0.
     */
    private List<AddressLocation> addressLocation = new ArrayList<>();
    private double lat;
    private double lng;
    private List<String> phone = new ArrayList<>();
    private TelegramSettings telegramSettings;
    private String firNotificationKey;
    private List<WorkingHours> workingHours = new ArrayList<>();
    private String brandId;
    private boolean checkStreet;
    private CardPaymentSystem cardPaymentSystem;
    /**
     * Starts as PaymentTypes.NONE and changes only through setTypeOfPayment.
     */
    private PaymentTypes typeOfPayment = PaymentTypes.NONE;
    /**
     * menuTypes, deliveryZones and categoriesStock have no initializer. Their getters return null,
     * not an empty list, until they are set.
     */
    private List<MenuType> menuTypes;
    private List<DeliveryZone> deliveryZones;
    private List<String> categoriesStock;
    private String sendOrderEmail = "";
    private String address;
    /**
     * pointsStore and pointStoreList start as empty lists, while storagesIds below starts as null.
     */
    private List<DeliveryId> pointsStore = new ArrayList<>();
    private List<DeliveryTerminal> pointStoreList = new ArrayList<>();
    private boolean showPointsOnProductsScreen;
    private List<String> storagesIds;

    // Chosen in the menu's filter dialog: 3 default order, 1 price up, 2 price down.
    private int typeSortRecyclerView = 3;

    /**
     * Private so that INSTANCE is the only object of this class.
     */
    private Constants() {
    }

    /**
     * serverType is final and set to POSTER, so this returns POSTER. The four checks below compare
     * against other values, so each returns false in this build.
     */
    public ServerTypes getServerType() {
        return serverType;
    }

    /**
     * Compares against the final serverType. Only a different initializer on that field could make
     * this return true.
     */
    public boolean isIiko() {
        return serverType == ServerTypes.IIKO;
    }

    public boolean isFirebase() {
        return serverType == ServerTypes.FIREBASE;
    }

    public boolean isFrontPad() {
        return serverType == ServerTypes.FRONTPAD;
    }

    public boolean isFastOperator() {
        return serverType == ServerTypes.FAST_OPERATOR;
    }

    /**
     * The Poster address; a run points it at its server with -Dposter.url=...
     */
    public String getDomainAPI() {
        // Read from the system properties on each call, so a property set after startup is seen by
        // the next call. If the property is absent, the default address is returned.
        return System.getProperty("poster.url", "https://poster.invalid/");
    }

    public String getTokenAPI() {
        // Same lookup as getDomainAPI, with its own property name and its own default.
        return System.getProperty("poster.token", "");
    }

    public String getDefaultAppLanguage() {
        return defaultAppLanguage;
    }

    public String getPhoneNumberCountryCode() {
        return phoneNumberCountryCode;
    }

    public String getPhoneNumberMask() {
        return phoneNumberMask;
    }

    /**
     * Returns 12 for the current mask; see the worked count on numberLength.
     */
    public int getNumberLength() {
        return numberLength;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public boolean getCurrentOrder() {
        return currentOrder;
    }

    public boolean getShowOnBoarding() {
        return showOnBoarding;
    }

    public boolean isPictureInSettings() {
        return pictureInSettings;
    }

    public boolean getHideBonusesFromSettingsFragment() {
        return hideBonusesFromSettingsFragment;
    }

    public boolean isShowPickupDiscount() {
        return showPickupDiscount;
    }

    public boolean showCashNotCall() {
        return showCashNotCall;
    }

    public boolean isDontNeedSticks() {
        return dontNeedSticks;
    }

    public boolean isTrainingSticks() {
        return trainingSticks;
    }

    public boolean getRoundSumToSmaller() {
        return roundSumToSmaller;
    }

    public boolean getPriceAsInt() {
        return priceAsInt;
    }

    public boolean getBonusesAsInt() {
        return bonusesAsInt;
    }

    public int getPriceDivider() {
        return priceDivider;
    }

    /**
     * Returns the live final list, not a copy.
     */
    public List<VideoStreamInfo> getVideoStreams() {
        return videoStreams;
    }

    public List<String> getSousProducts() {
        return sousProducts;
    }

    public String getIikoUserId() {
        return iikoUserId;
    }

    public String getIikoPassword() {
        return iikoPassword;
    }

    public String getOrganizationIiko() {
        return organizationIiko;
    }

    public String getCardPaymentIdIiko() {
        return cardPaymentIdIiko;
    }

    public String getCashPaymentIdIiko() {
        return cashPaymentIdIiko;
    }

    public String getBonusPaymentIdIiko() {
        return bonusPaymentIdIiko;
    }

    public String getPlaziusUserId() {
        return plaziusUserId;
    }

    public String getPlaziusPassword() {
        return plaziusPassword;
    }

    public String getOrganizationPlazius() {
        return organizationPlazius;
    }

    public String getBonusPaymentIdPlazius() {
        return bonusPaymentIdPlazius;
    }

    public String getCardPaymentId() {
        return cardPaymentId;
    }

    public String getCashPaymentId() {
        return cashPaymentId;
    }

    /**
     * Bonuses are kept on a wallet: Poster bonuses, an iiko card or Plazius.
     */
    public boolean isBonuses() {
        // True for three of the five systems; POSTER_DISCOUNT and NONE give false. For example,
        // after setBonusSystem(IIKO_CARD), this and isIikoCard() return true while isDiscounts()
        // returns false.
        return bonusSystem == BonusSystems.POSTER_BONUSES || bonusSystem == BonusSystems.IIKO_CARD
                || bonusSystem == BonusSystems.PLAZIUS;
    }

    /**
     * The loyalty system is the Poster client group discount.
     */
    public boolean isDiscounts() {
        // Never true together with isBonuses(), since the two methods test disjoint values.
        return bonusSystem == BonusSystems.POSTER_DISCOUNT;
    }

    /**
     * isIikoCard() and isPlazius() are each narrower cases of isBonuses(). Whenever either returns
     * true, isBonuses() returns true as well.
     */
    public boolean isIikoCard() {
        return bonusSystem == BonusSystems.IIKO_CARD;
    }

    public boolean isPlazius() {
        return bonusSystem == BonusSystems.PLAZIUS;
    }

    public BonusSystems getBonusSystem() {
        return bonusSystem;
    }

    /**
     * Stores any value, including null. With null, every loyalty check above returns false and
     * getBonusSystem() returns null.
     */
    public void setBonusSystem(BonusSystems bonusSystem) {
        this.bonusSystem = bonusSystem;
    }

    public boolean isSaveAddresses() {
        return saveAddresses;
    }

    public void setSaveAddresses(boolean saveAddresses) {
        // Plain setter. The flag stays false until it is called.
        this.saveAddresses = saveAddresses;
    }

    public double getBonusProcentForNewUser() {
        return bonusProcentForNewUser;
    }

    /**
     * Stored as given with no range check.
     */
    public void setBonusProcentForNewUser(double bonusProcentForNewUser) {
        this.bonusProcentForNewUser = bonusProcentForNewUser;
    }

    public double getDiscountOnOrder() {
        return discountOnOrder;
    }

    public void setDiscountOnOrder(double discountOnOrder) {
        this.discountOnOrder = discountOnOrder;
    }

    public boolean isAllowBonusesForDelivery() {
        return allowBonusesForDelivery;
    }

    public void setAllowBonusesForDelivery(boolean allowBonusesForDelivery) {
        this.allowBonusesForDelivery = allowBonusesForDelivery;
    }

    public int getBasketReminderPushPostpone() {
        return basketReminderPushPostpone;
    }

    /**
     * No check on sign or range; any int passed in is returned by the getter.
     */
    public void setBasketReminderPushPostpone(int basketReminderPushPostpone) {
        this.basketReminderPushPostpone = basketReminderPushPostpone;
    }

    public boolean isBonusForNewUser() {
        return bonusForNewUser;
    }

    public void setBonusForNewUser(boolean bonusForNewUser) {
        this.bonusForNewUser = bonusForNewUser;
    }

    public boolean getBonusesHidden() {
        return bonusesHidden;
    }

    public void setBonusesHidden(boolean bonusesHidden) {
        this.bonusesHidden = bonusesHidden;
    }

    public boolean isCardTerminalCourier() {
        return cardTerminalCourier;
    }

    public void setCardTerminalCourier(boolean cardTerminalCourier) {
        this.cardTerminalCourier = cardTerminalCourier;
    }

    /**
     * Whether the chosen city delivers at all; getDelivery() is the delivery price.
     */
    public boolean isDelivery() {
        // Reads deliveryEnabled, the flag written by setDelivery(boolean), not the int returned by
        // getDelivery().
        return deliveryEnabled;
    }

    /**
     * Overloaded with setDelivery(int). Java picks the overload by argument type, so
     * setDelivery(true) changes this flag and setDelivery(250) changes the int field, never both.
     */
    public void setDelivery(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public int getDelivery() {
        // Returns the value set by setDelivery(int), or 0 until then.
        return delivery;
    }

    /**
     * Chosen for int arguments. A long or double argument needs a cast to int to compile.
     */
    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public String getDeliveryItemId() {
        return deliveryItemId;
    }

    public void setDeliveryItemId(String deliveryItemId) {
        this.deliveryItemId = deliveryItemId;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public boolean isFilterIngredients() {
        return filterIngredients;
    }

    public void setFilterIngredients(boolean filterIngredients) {
        this.filterIngredients = filterIngredients;
    }

    public String getFreeDeliveryItemId() {
        return freeDeliveryItemId;
    }

    public void setFreeDeliveryItemId(String freeDeliveryItemId) {
        this.freeDeliveryItemId = freeDeliveryItemId;
    }

    public boolean getProductFeedbackPushEnabled() {
        return productFeedbackPushEnabled;
    }

    public void setProductFeedbackPushEnabled(boolean productFeedbackPushEnabled) {
        this.productFeedbackPushEnabled = productFeedbackPushEnabled;
    }

    public boolean getShareApp() {
        return shareApp;
    }

    public void setShareApp(boolean shareApp) {
        this.shareApp = shareApp;
    }

    public String getNewClientGroupId() {
        return newClientGroupId;
    }

    public void setNewClientGroupId(String newClientGroupId) {
        this.newClientGroupId = newClientGroupId;
    }

    public boolean isOrderAutoTime() {
        return orderAutoTime;
    }

    public void setOrderAutoTime(boolean orderAutoTime) {
        this.orderAutoTime = orderAutoTime;
    }

    public boolean isOrderBelowLimitAvailableToOrderWithPhone() {
        return orderBelowLimitAvailableToOrderWithPhone;
    }

    public void setOrderBelowLimitAvailableToOrderWithPhone(boolean orderBelowLimitAvailableToOrderWithPhone) {
        this.orderBelowLimitAvailableToOrderWithPhone = orderBelowLimitAvailableToOrderWithPhone;
    }

    public boolean isOrderList() {
        return orderList;
    }

    public void setOrderList(boolean orderList) {
        this.orderList = orderList;
    }

    public boolean isOrderPostpone() {
        return orderPostpone;
    }

    public void setOrderPostpone(boolean orderPostpone) {
        this.orderPostpone = orderPostpone;
    }

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public int getReviewNotifPostpone() {
        return reviewNotifPostpone;
    }

    public void setReviewNotifPostpone(int reviewNotifPostpone) {
        this.reviewNotifPostpone = reviewNotifPostpone;
    }

    public boolean isSaveStatisticToGAI() {
        return saveStatisticToGAI;
    }

    public void setSaveStatisticToGAI(boolean saveStatisticToGAI) {
        this.saveStatisticToGAI = saveStatisticToGAI;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public boolean isSendOrdersToMail() {
        return sendOrdersToMail;
    }

    public void setSendOrdersToMail(boolean sendOrdersToMail) {
        this.sendOrdersToMail = sendOrdersToMail;
    }

    public int getSumDeliveryCash() {
        return sumDeliveryCash;
    }

    public void setSumDeliveryCash(int sumDeliveryCash) {
        this.sumDeliveryCash = sumDeliveryCash;
    }

    public boolean isWishList() {
        return wishList;
    }

    public void setWishList(boolean wishList) {
        this.wishList = wishList;
    }

    public boolean getCardPayment() {
        return cardPayment;
    }

    public void setCardPayment(boolean cardPayment) {
        this.cardPayment = cardPayment;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    public void setAuthentication(boolean authentication) {
        this.authentication = authentication;
    }

    public boolean isPushHistoryOn() {
        return pushHistoryOn;
    }

    public void setPushHistoryOn(boolean pushHistoryOn) {
        this.pushHistoryOn = pushHistoryOn;
    }

    public boolean isShowCallButton() {
        return showCallButton;
    }

    public void setShowCallButton(boolean showCallButton) {
        this.showCallButton = showCallButton;
    }

    public String getTelegramJobLink() {
        return telegramJobLink;
    }

    public void setTelegramJobLink(String telegramJobLink) {
        this.telegramJobLink = telegramJobLink;
    }

    public boolean isTerminalsForPickupEnabled() {
        return terminalsForPickupEnabled;
    }

    public void setTerminalsForPickupEnabled(boolean terminalsForPickupEnabled) {
        this.terminalsForPickupEnabled = terminalsForPickupEnabled;
    }

    public boolean isShowIikoOrderStatus() {
        return showIikoOrderStatus;
    }

    public void setShowIikoOrderStatus(boolean showIikoOrderStatus) {
        this.showIikoOrderStatus = showIikoOrderStatus;
    }

    public String getPromotionCategoryId() {
        return promotionCategoryId;
    }

    public void setPromotionCategoryId(String promotionCategoryId) {
        this.promotionCategoryId = promotionCategoryId;
    }

    public boolean getBlockModifiers() {
        return blockModifiers;
    }

    public void setBlockModifiers(boolean blockModifiers) {
        this.blockModifiers = blockModifiers;
    }

    /**
     * Stored without a range check, so 0 and negative values pass through as given.
     */
    public int getOrderForFutureDaysAllowed() {
        return orderForFutureDaysAllowed;
    }

    public void setOrderForFutureDaysAllowed(int orderForFutureDaysAllowed) {
        this.orderForFutureDaysAllowed = orderForFutureDaysAllowed;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public boolean getOfferAgreement() {
        return offerAgreement;
    }

    public void setOfferAgreement(boolean offerAgreement) {
        this.offerAgreement = offerAgreement;
    }

    public String getOfferAgreementLink() {
        return offerAgreementLink;
    }

    public void setOfferAgreementLink(String offerAgreementLink) {
        this.offerAgreementLink = offerAgreementLink;
    }

    public boolean getWantThisApp() {
        return wantThisApp;
    }

    public void setWantThisApp(boolean wantThisApp) {
        this.wantThisApp = wantThisApp;
    }

    public boolean isStorageLeftovers() {
        return storageLeftovers;
    }

    public void setStorageLeftovers(boolean storageLeftovers) {
        this.storageLeftovers = storageLeftovers;
    }

    public String getErrorAlertDescription() {
        return errorAlertDescription;
    }

    public void setErrorAlertDescription(String errorAlertDescription) {
        this.errorAlertDescription = errorAlertDescription;
    }

    public double getPickupDiscount() {
        return pickupDiscount;
    }

    public void setPickupDiscount(double pickupDiscount) {
        this.pickupDiscount = pickupDiscount;
    }

    public double getDeliveryDiscount() {
        return deliveryDiscount;
    }

    public void setDeliveryDiscount(double deliveryDiscount) {
        this.deliveryDiscount = deliveryDiscount;
    }

    public String getPickupDiscountID() {
        return pickupDiscountID;
    }

    public void setPickupDiscountID(String pickupDiscountID) {
        this.pickupDiscountID = pickupDiscountID;
    }

    public String getDeliveryDiscountId() {
        return deliveryDiscountId;
    }

    public void setDeliveryDiscountId(String deliveryDiscountId) {
        this.deliveryDiscountId = deliveryDiscountId;
    }

    public boolean getQrCodeEnable() {
        return qrCodeEnable;
    }

    public void setQrCodeEnable(boolean qrCodeEnable) {
        this.qrCodeEnable = qrCodeEnable;
    }

    public String getGiftProductId() {
        return giftProductId;
    }

    public void setGiftProductId(String giftProductId) {
        this.giftProductId = giftProductId;
    }

    public boolean isGiftForNewUser() {
        return giftForNewUser;
    }

    public void setGiftForNewUser(boolean giftForNewUser) {
        this.giftForNewUser = giftForNewUser;
    }

    public String getProductScreenAnimUrl() {
        return productScreenAnimUrl;
    }

    public void setProductScreenAnimUrl(String productScreenAnimUrl) {
        this.productScreenAnimUrl = productScreenAnimUrl;
    }

    public boolean getProductScreenAnimEnable() {
        return productScreenAnimEnable;
    }

    public void setProductScreenAnimEnable(boolean productScreenAnimEnable) {
        this.productScreenAnimEnable = productScreenAnimEnable;
    }

    public boolean isTerminalsForDeliveryEnabled() {
        return terminalsForDeliveryEnabled;
    }

    public void setTerminalsForDeliveryEnabled(boolean terminalsForDeliveryEnabled) {
        this.terminalsForDeliveryEnabled = terminalsForDeliveryEnabled;
    }

    /**
     * A double stored and returned without any range check.
     */
    public double getStaticBonusPercent() {
        return staticBonusPercent;
    }

    public void setStaticBonusPercent(double staticBonusPercent) {
        this.staticBonusPercent = staticBonusPercent;
    }

    public boolean getShowPlacedOrderDeliveryInfo() {
        return showPlacedOrderDeliveryInfo;
    }

    public void setShowPlacedOrderDeliveryInfo(boolean showPlacedOrderDeliveryInfo) {
        this.showPlacedOrderDeliveryInfo = showPlacedOrderDeliveryInfo;
    }

    public boolean getEnableDiscountForCard() {
        return enableDiscountForCard;
    }

    public void setEnableDiscountForCard(boolean enableDiscountForCard) {
        this.enableDiscountForCard = enableDiscountForCard;
    }

    public boolean getAddPointToComment() {
        return addPointToComment;
    }

    public void setAddPointToComment(boolean addPointToComment) {
        this.addPointToComment = addPointToComment;
    }

    public boolean getLoadRating() {
        return loadRating;
    }

    public void setLoadRating(boolean loadRating) {
        this.loadRating = loadRating;
    }

    public boolean getCitySwitcher() {
        return citySwitcher;
    }

    public void setCitySwitcher(boolean citySwitcher) {
        this.citySwitcher = citySwitcher;
    }

    public boolean getCanChangeBirthday() {
        return canChangeBirthday;
    }

    public void setCanChangeBirthday(boolean canChangeBirthday) {
        this.canChangeBirthday = canChangeBirthday;
    }

    public boolean getHideProfileImage() {
        return hideProfileImage;
    }

    public void setHideProfileImage(boolean hideProfileImage) {
        this.hideProfileImage = hideProfileImage;
    }

    /**
     * Discounts by category and order type; isDiscounts() is the loyalty system instead.
     */
    public List<CategoryDiscount> getDiscounts() {
        // Returns the stored list itself, so changes a caller makes affect every later reader.
        return discounts;
    }

    public void setDiscounts(List<CategoryDiscount> discounts) {
        // Keeps the caller's list by reference. Passing null replaces the empty start value with
        // null.
        this.discounts = discounts;
    }

    public String getBonusWalletId() {
        return bonusWalletId;
    }

    public void setBonusWalletId(String bonusWalletId) {
        this.bonusWalletId = bonusWalletId;
    }

    public boolean getBlockCurrentDayOrder() {
        return blockCurrentDayOrder;
    }

    public void setBlockCurrentDayOrder(boolean blockCurrentDayOrder) {
        this.blockCurrentDayOrder = blockCurrentDayOrder;
    }

    public String getBranchLink() {
        return branchLink;
    }

    public void setBranchLink(String branchLink) {
        this.branchLink = branchLink;
    }

    public boolean getNumberOfSticks() {
        return numberOfSticks;
    }

    public void setNumberOfSticks(boolean numberOfSticks) {
        this.numberOfSticks = numberOfSticks;
    }

    public boolean getNumberTrainingSticks() {
        return numberTrainingSticks;
    }

    public void setNumberTrainingSticks(boolean numberTrainingSticks) {
        this.numberTrainingSticks = numberTrainingSticks;
    }

    public boolean getEmailFieldEnable() {
        return emailFieldEnable;
    }

    public void setEmailFieldEnable(boolean emailFieldEnable) {
        this.emailFieldEnable = emailFieldEnable;
    }

    public boolean getAllowBonusesForCardPayment() {
        return allowBonusesForCardPayment;
    }

    public void setAllowBonusesForCardPayment(boolean allowBonusesForCardPayment) {
        this.allowBonusesForCardPayment = allowBonusesForCardPayment;
    }

    public String getBannersCategoryId() {
        return bannersCategoryId;
    }

    public void setBannersCategoryId(String bannersCategoryId) {
        this.bannersCategoryId = bannersCategoryId;
    }

    public String getLoyaltyConditionsLink() {
        return loyaltyConditionsLink;
    }

    public void setLoyaltyConditionsLink(String loyaltyConditionsLink) {
        this.loyaltyConditionsLink = loyaltyConditionsLink;
    }

    public boolean getAuthenticationSkipButtonEnable() {
        return authenticationSkipButtonEnable;
    }

    public void setAuthenticationSkipButtonEnable(boolean authenticationSkipButtonEnable) {
        this.authenticationSkipButtonEnable = authenticationSkipButtonEnable;
    }

    public boolean isAdditionalAddressFieldsEnabled() {
        return additionalAddressFieldsEnabled;
    }

    public void setAdditionalAddressFieldsEnabled(boolean additionalAddressFieldsEnabled) {
        this.additionalAddressFieldsEnabled = additionalAddressFieldsEnabled;
    }

    public List<String> getDefaultProducts() {
        return defaultProducts;
    }

    public void setDefaultProducts(List<String> defaultProducts) {
        // Plain assignment, with no copy: the list passed in is the one later returned.
        this.defaultProducts = defaultProducts;
    }

    public List<String> getCategoriesOrder() {
        return categoriesOrder;
    }

    public void setCategoriesOrder(List<String> categoriesOrder) {
        this.categoriesOrder = categoriesOrder;
    }

    public boolean isSendTelegramMessage() {
        return sendTelegramMessage;
    }

    public void setSendTelegramMessage(boolean sendTelegramMessage) {
        this.sendTelegramMessage = sendTelegramMessage;
    }

    public List<String> getAdditionalProducts() {
        return additionalProducts;
    }

    public void setAdditionalProducts(List<String> additionalProducts) {
        this.additionalProducts = additionalProducts;
    }

    public List<String> getHiddenProducts() {
        return hiddenProducts;
    }

    public void setHiddenProducts(List<String> hiddenProducts) {
        // Like the other list setters, this stores the reference it is given in place of the empty
        // start list.
        this.hiddenProducts = hiddenProducts;
    }

    public List<String> getHiddenCategories() {
        return hiddenCategories;
    }

    public void setHiddenCategories(List<String> hiddenCategories) {
        this.hiddenCategories = hiddenCategories;
    }

    public List<String> getFilterIngredientsList() {
        return filterIngredientsList;
    }

    public void setFilterIngredientsList(List<String> filterIngredientsList) {
        this.filterIngredientsList = filterIngredientsList;
    }

    public List<String> getWrongIngredientsList() {
        return wrongIngredientsList;
    }

    public void setWrongIngredientsList(List<String> wrongIngredientsList) {
        this.wrongIngredientsList = wrongIngredientsList;
    }

    public Map<String, String> getCategoriesDrawable() {
        return categoriesDrawable;
    }

    public void setCategoriesDrawable(Map<String, String> categoriesDrawable) {
        // Stores the caller's map in place of the empty start map.
        this.categoriesDrawable = categoriesDrawable;
    }

    public boolean isHowToWorkAppEnable() {
        return howToWorkAppEnable;
    }

    public void setHowToWorkAppEnable(boolean howToWorkAppEnable) {
        this.howToWorkAppEnable = howToWorkAppEnable;
    }

    public boolean isOpenAppAlert() {
        return openAppAlert;
    }

    public void setOpenAppAlert(boolean openAppAlert) {
        this.openAppAlert = openAppAlert;
    }

    public int getOrderTimeIntervalDelivery() {
        return orderTimeIntervalDelivery;
    }

    public void setOrderTimeIntervalDelivery(int orderTimeIntervalDelivery) {
        this.orderTimeIntervalDelivery = orderTimeIntervalDelivery;
    }

    public int getOrderTimeIntervalPickup() {
        return orderTimeIntervalPickup;
    }

    public void setOrderTimeIntervalPickup(int orderTimeIntervalPickup) {
        this.orderTimeIntervalPickup = orderTimeIntervalPickup;
    }

    public String getClosedSpotAlertDescription() {
        return closedSpotAlertDescription;
    }

    public void setClosedSpotAlertDescription(String closedSpotAlertDescription) {
        this.closedSpotAlertDescription = closedSpotAlertDescription;
    }

    public String getCustomCategory() {
        return customCategory;
    }

    public void setCustomCategory(String customCategory) {
        this.customCategory = customCategory;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public boolean getHideBonusesReceived() {
        return hideBonusesReceived;
    }

    public void setHideBonusesReceived(boolean hideBonusesReceived) {
        this.hideBonusesReceived = hideBonusesReceived;
    }

    public List<CitiesAvailable> getCitiesAvailable() {
        return citiesAvailable;
    }

    public void setCitiesAvailable(List<CitiesAvailable> citiesAvailable) {
        // Stores the caller's list in place of the empty start list.
        this.citiesAvailable = citiesAvailable;
    }

    /**
     * Descriptions by product id, as loaded with setDescriptionProducts.
     */
    public Map<String, String> getProductDescription() {
        // Returns the current map itself. A later setDescriptionProducts call swaps in a new map,
        // so a map fetched earlier keeps the old entries.
        return productDescription;
    }

    /**
     * Accepts values of any type and converts each with String.valueOf, dropping entries whose
     * value is null. For example, {a=12, b=null, c="x"} becomes {a="12", c="x"}. A null map throws
     * NullPointerException at entrySet().
     */
    public void setDescriptionProducts(Map<String, ?> descriptions) {
        // Filled as a fresh map and assigned at the end, so earlier entries are discarded rather
        // than merged. The field changes only after the loop finishes.
        Map<String, String> texts = new HashMap<>();
        for (Map.Entry<String, ?> entry : descriptions.entrySet()) {
            if (entry.getValue() != null) {
                // String.valueOf turns numbers into text; for example, 3.5 becomes "3.5".
                texts.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        productDescription = texts;
    }

    public UserAwardsInfo getAwardsInfo() {
        return awardsInfo;
    }

    public void setAwardsInfo(UserAwardsInfo awardsInfo) {
        // Replaces the null start value.
        this.awardsInfo = awardsInfo;
    }

    public int getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(int orderLimit) {
        this.orderLimit = orderLimit;
    }

    public boolean isCard() {
        return card;
    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public int getDeliveryFreeLimit() {
        return deliveryFreeLimit;
    }

    public void setDeliveryFreeLimit(int deliveryFreeLimit) {
        this.deliveryFreeLimit = deliveryFreeLimit;
    }

    public int getDeliveryLimit() {
        return deliveryLimit;
    }

    public void setDeliveryLimit(int deliveryLimit) {
        this.deliveryLimit = deliveryLimit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getShowDeliveryInfo() {
        return showDeliveryInfo;
    }

    public void setShowDeliveryInfo(boolean showDeliveryInfo) {
        this.showDeliveryInfo = showDeliveryInfo;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getVkontakte() {
        return vkontakte;
    }

    public void setVkontakte(String vkontakte) {
        this.vkontakte = vkontakte;
    }

    public boolean getCash() {
        return cash;
    }

    public void setCash(boolean cash) {
        this.cash = cash;
    }

    public boolean getCashOrCardForPickup() {
        return cashOrCardForPickup;
    }

    public void setCashOrCardForPickup(boolean cashOrCardForPickup) {
        this.cashOrCardForPickup = cashOrCardForPickup;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        // Accepts null, which would replace the empty-string start value.
        this.street = street;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public boolean getOrderAvailable() {
        return orderAvailable;
    }

    public void setOrderAvailable(boolean orderAvailable) {
        // Overrides the true start value. Passing false makes getOrderAvailable() report false
        // until it is set again.
        this.orderAvailable = orderAvailable;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public boolean isCallMeCheckBoxEnabled() {
        return callMeCheckBoxEnabled;
    }

    public void setCallMeCheckBoxEnabled(boolean callMeCheckBoxEnabled) {
        this.callMeCheckBoxEnabled = callMeCheckBoxEnabled;
    }

    public List<AddressLocation> getAddressLocation() {
        return addressLocation;
    }

    public void setAddressLocation(List<AddressLocation> addressLocation) {
        this.addressLocation = addressLocation;
    }

    /**
     * Starts at 0.0 and is changed through setLat.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * getLong and setLong read and write the field lng, even though the method names differ from
     * the field name.
     */
    public double getLong() {
        return lng;
    }

    public void setLong(double lng) {
        this.lng = lng;
    }

    /**
     * The chosen city on a map, from its lat and long.
     */
    public String getMapCoordinateStore() {
        // Appends lat, a comma and lng to a fixed map search address, using Java's double
        // formatting. For example, lat 50.45 and lng 30.52 give the query 50.45,30.52. Before
        // setLat and setLong run it is 0.0,0.0, and very small values such as 0.0001 print as
        // 1.0E-4.
        return "https://www.google.com/maps/search/?api=1&query=" + lat + "," + lng;
    }

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        // getPhoneNoCodes reads this list, so passing an empty list makes it return an empty
        // string, and passing null makes it throw.
        this.phone = phone;
    }

    /**
     * The city's phone numbers already carry their country code.
     */
    public String getPhoneCodes() {
        // Returns null, not an empty string, so callers must check the result before using it.
        return null;
    }

    public String getPhoneNoCodes() {
        // Gives the first stored number, or an empty string when the list is empty. For example,
        // ["a", "b"] gives "a". If setPhone(null) has run, the isEmpty() call throws
        // NullPointerException.
        return phone.isEmpty() ? "" : phone.get(0);
    }

    public TelegramSettings getTelegramSettings() {
        return telegramSettings;
    }

    public void setTelegramSettings(TelegramSettings telegramSettings) {
        this.telegramSettings = telegramSettings;
    }

    public String getFirNotificationKey() {
        return firNotificationKey;
    }

    public void setFirNotificationKey(String firNotificationKey) {
        this.firNotificationKey = firNotificationKey;
    }

    public List<WorkingHours> getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(List<WorkingHours> workingHours) {
        // Replaces the list reference; the start value is an empty list.
        this.workingHours = workingHours;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean getCheckStreet() {
        return checkStreet;
    }

    public void setCheckStreet(boolean checkStreet) {
        this.checkStreet = checkStreet;
    }

    public CardPaymentSystem getCardPaymentSystem() {
        return cardPaymentSystem;
    }

    public void setCardPaymentSystem(CardPaymentSystem cardPaymentSystem) {
        this.cardPaymentSystem = cardPaymentSystem;
    }

    public PaymentTypes getTypeOfPayment() {
        return typeOfPayment;
    }

    /**
     * Accepts any value, null included. getTypeOfPayment() then returns exactly what was passed.
     */
    public void setTypeOfPayment(PaymentTypes typeOfPayment) {
        this.typeOfPayment = typeOfPayment;
    }

    public List<MenuType> getMenuTypes() {
        // Null until setMenuTypes runs, since the field has no initializer.
        return menuTypes;
    }

    public void setMenuTypes(List<MenuType> menuTypes) {
        this.menuTypes = menuTypes;
    }

    public List<DeliveryZone> getDeliveryZones() {
        return deliveryZones;
    }

    public void setDeliveryZones(List<DeliveryZone> deliveryZones) {
        // Replaces the null start value, and getDeliveryZones() returns whatever is passed.
        this.deliveryZones = deliveryZones;
    }

    public List<String> getCategoriesStock() {
        return categoriesStock;
    }

    public void setCategoriesStock(List<String> categoriesStock) {
        this.categoriesStock = categoriesStock;
    }

    public String getSendOrderEmail() {
        return sendOrderEmail;
    }

    public void setSendOrderEmail(String sendOrderEmail) {
        this.sendOrderEmail = sendOrderEmail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<DeliveryId> getPointsStore() {
        return pointsStore;
    }

    public void setPointsStore(List<DeliveryId> pointsStore) {
        // Both store lists start empty, but this setter and setPointStoreList can put null in
        // their place.
        this.pointsStore = pointsStore;
    }

    public List<DeliveryTerminal> getPointStoreList() {
        return pointStoreList;
    }

    public void setPointStoreList(List<DeliveryTerminal> pointStoreList) {
        this.pointStoreList = pointStoreList;
    }

    public boolean getShowPointsOnProductsScreen() {
        return showPointsOnProductsScreen;
    }

    public void setShowPointsOnProductsScreen(boolean showPointsOnProductsScreen) {
        this.showPointsOnProductsScreen = showPointsOnProductsScreen;
    }

    public List<String> getStoragesIds() {
        // Null until setStoragesIds runs.
        return storagesIds;
    }

    public void setStoragesIds(List<String> storagesIds) {
        this.storagesIds = storagesIds;
    }

    public int getTypeSortRecyclerView() {
        // Returns 3 until setSort is called; the field's comment gives the meaning of 1, 2 and 3.
        return typeSortRecyclerView;
    }

    /**
     * The setter's name differs from the getter's. Any int is stored without checking it against
     * 1, 2 or 3, so 0 or 4 would be returned as is.
     */
    public void setSort(int typeSortRecyclerView) {
        this.typeSortRecyclerView = typeSortRecyclerView;
    }
}
