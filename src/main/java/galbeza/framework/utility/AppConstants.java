/*
 * Groups the app's shared constants as nested interfaces whose fields are all implicitly public
 * static final. The groups hold drawer labels with click ids, bundle and preference keys, request,
 * task, view and error codes, asset JSON paths, media tags and server endpoints. Codes are plain
 * ints, so one number can appear in several groups. Passing a value from one group where another
 * is expected still compiles.
 */
package galbeza.framework.utility;

public interface AppConstants {
    /**
     * Same string as PREF_KEYS.USER_AUTH_TOKEN, so both constants name one key.
     */
    public static final String USER_TOKEN="userToken";
    String DEF_REGULAR_FONT = "OpenSans-Semibold.ttf";
    String APP_LINK="https://files.example/app/view";

    /**
     * Each drawer group pairs a label with a click id. The ids cover 1 to 8 with no group using 7,
     * and 8 belongs to both REGISTER and CONTACT_US, so an id of 8 alone does not pick one item.
     */
    interface SERVICES{
        String DRAWERNAME = "Services";
        int CLICKID = 4;
    }

    interface ACTION_PLAN{
        String DRAWERNAME = "Action Plan";
        int CLICKID = 3;
    }

    interface REGISTER{
        String DRAWERNAME = "Register/Login";
        int CLICKID = 8;
    }

    interface BE_A_FRANCHISE{
        String DRAWERNAME = "Be A Franchise";
        int CLICKID = 5;
    }

    interface CAREERS{
        String DRAWERNAME = "Careers";
        int CLICKID = 6;
    }

    interface CONTACT_US{
        String DRAWERNAME = "Contact Us";
        int CLICKID = 8;
    }

    interface ABOUT{
        String DRAWERNAME = "About";
        int CLICKID = 2;
    }

    interface HOME{
        String DRAWERNAME = "Home";
        int CLICKID = 1;
    }

    interface RESULT_CODE {

        /**
         * 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so a result returned with this
         * code fails a check against RESULT_OK.
         */
        int RESULT_DONE = 1;
    }

    interface JSON_FILES {

        /**
         * Each path starts with folder, so folder + "diagnosis.json" equals DIAGNOSIS.
         */
        String PAST_CURRENT_ILLNESS = "json/past_current_illness.json" ;
        String SYSTEM_REVIEW = "json/system_review.json";
        String DIAGNOSIS = "json/diagnosis.json";
        String MEDICINE = "json/medicine.json";
        String QUALIFICATION = "json/qualifications.json";
        String ALLERGIES = "json/allergies.json";
        public static final String folder = "json/";
        public static final String FURTHER_ANALIST = "json/further_anylysis.json";
    }

    interface FRAGMENT_TYPES {


        /**
         * Values 1 to 12 are distinct, so one int carried under BUNDLE_KEYS.FRAGMENT_TYPE maps
         * back to exactly one entry.
         */
        int SELECT_EVENT_TYPE = 1;
        int ENTER_EVENT_DETAIL = 2;
        int PREVIEW_INVITE = 3;
        int SELECT_EVENT_DESIGN_TYPE = 4;
        int WISH_LIST = 5;
        int PREVIEW_DESIGN = 6;
        int SHOPPING = 7;
        int MY_EVENT = 8;
        int VIEW_WISHLIST = 9;
        int EDIT_PROFILE = 10;
        public static final int VIEW_GENERAL_WISHLIST=11;
        public static final int VIEW_USER_DETAIL=12;

    }

    interface BUNDLE_KEYS{

        /**
         * Values are the exact extra names, so the sender and the reader must use the same
         * constant. EVENT_ID here is "eventId" while PREF_KEYS.EVENT_ID is "event_id", and the two
         * do not match.
         */
        String EXTRA_BUNDLE= "bundle";
        String TITLE= "title";
        String MEDIA_PATH = "media_path";
        String VIEW_ONLY = "view_only";
        String FINISH_PARENT = "finishParent";
        String FRAGMENT_TYPE = "FRAGMENT_TYPE";
        String KEYWORD = "key_word";
        String OPEN_SEARCH = "open_search";
        String IMAGE_URL = "image_url";
        String BOUGHT_ITEMS = "brought_items";
        String GIFTS = "gifts";
        String USER_ID = "userId";
        String EVENT_ID = "eventId";
        String EVENT_CREATED = "event_created";
        String EVENT_CREATED_SHOWCASE = "eventCretedShowcase";
        String FROM_CREATE = "fromCreate";
        String KEY_CARD_DETAIL = "cardDetail";
        String EDIT_EVENT_TYPE="editEventType";
        String EVENT_DATE_TIME="eventDateTime";
        String UPDATE_URL_CHANGE="updateUrlChange";
        String NUMBER="number";
        String FROM_RECIEVED_INVITES="fromRecievedInvites";
        String MY_INVITES="myInvite";
        String ALL_EVENT_DATA="allEventData";
        String EVENT_RECEIVED="eventReceived";
        String SHOW_UDATE_BUTTON="showUpdateButtton";
        String KEY_SERIALIZABLE_OBJECT="KEY_SERIALIZABLE_OBJECT";
        public static final String KEY_SERIALIZABLE_OBJECT_EVENT_REQUEST="eventRequest";
        public static final String KEY_SERIALIZABLE_OBJECT_MY_EVENTS_DATA = "myEventData";
        public static final String KEY_SERIALIZABLE_OBJECT_DESIGNS="designs";
        public static final String KEY_SERIALIZABLE_OBJECT_SELETED_WISH_LIST="selected_list";

    }

    interface REQUEST_CODES{
        /**
         * Codes 1 to 9 are distinct though listed out of order, so any two requests here can be
         * told apart. FORGOT_PASSWORD here is 7, separate from TASK_CODES.FORGOT_PASSWORD, which
         * is 21.
         */
        int GOOGLE_SIGHN_IN = 1;
        int WEB_VIEW = 3;
        int REQ_DONE = 2;
        int REQ_WISH_LIST = 4;
        int EDIT_EVENT = 5;
        int SHARE = 6;
        int FORGOT_PASSWORD = 7;
        int MANAGE_WISH_LIST = 8;
        int CHANGE_STATUS_NON_COMPLIENCES_CSP = 9;
    }

    interface PARAMS{
        public static final String LAT="latitude";
        public static final String LNG="longitude";
    }

    interface PREF_KEYS{


        /**
         * IS_LOGIN and KEY_LOGIN are different strings, so a value saved under one is not found
         * under the other.
         */
        public static final String USER_DATA="userData";
        public static final String COMMON_DATA="commonData";
        public static final String IS_LOGIN = "is_Login";
        public static final String LAUNCH_FROM = "launchFrom";
        public static final String EVENT_ID = "event_id";
        public static final String KEY_LOGIN="IsUserLoggedIn";
        public static final String KEY_USERNAME="username";
        public static final String KEY_PASSWORD="password";
        public static final String ACCESS_CODE="access";
        public static final String USER_KEYS="userKeys";
        public static final String MEDIA_LIST="mediaPath";
        public static final String MEDIA_STORED ="mediaMap";
        /**
         * Inside PREF_KEYS this field hides the outer AppConstants.APP_LINK. An unqualified
         * APP_LINK here gives the key "appLink", not the URL.
         */
        public static final String APP_LINK = "appLink";
        public  static final  String USER_AUTH_TOKEN="userToken";
    }

    interface TASK_CODES{
        /**
         * Codes 1 to 27 are distinct. GET_MY_EVENT (10) sits after USER_UPDATE_EVENT (11), so
         * numbering by position would clash.
         */
        int USER_SIGNUP = 1;
        int USER_LOGIN = 2;
        int UPLOAD_IMAGE = 3;
        int USER_SELECT_EVENT_TYPE = 4;
        int USER_GET_EVENT_DESIGN = 5;
        int USER_CREATE_EVENT = 6;
        int GET_ALL_EVENT = 7;
        int USER_UPLOAD_FILE = 8;
        int FETCH_PRODUCTS = 9;
        int USER_UPDATE_EVENT = 11;
        int GET_MY_EVENT = 10;
        int GET_SHARED_EVENT = 12;
        int ADD_SHARED_EVENT = 13;
        int FETCH_WISHLIST = 14;
        int FETCH_COMMON_DATA = 15;
        int UPDATE_PROFILE = 16;
        int ADD_TO_BROUGHT = 17;
        int DELETE_EVENT = 18;
        int UPDATE_WISH_LIST = 19;
        int FETCH_PRODUCTS_MORE = 20;
        int FORGOT_PASSWORD = 21;
        int GET_RECEIVED_EVENT = 22;
        int USER_CHECK = 23;
        int GET_GENERAL_EVENT = 24;
        int UPDATE_GENERAL_WISHLIST=25;
        int GET_BASIC_DETAIL = 26;
        int DRAWER_ITEM=27;
    }

    interface MEDIA_TYPES{
        /**
         * IMAGE is "img", not "image", so use the constant rather than the word.
         */
        String AUDIO = "audio";
        String IMAGE = "img";
        String GIF = "gif";
        String VIDEO = "video";
    }

    interface VIEW_CODES {
         /**
          * Codes 1 to 14 are distinct, so a single int tells any two of these apart.
          */
         int NEW_EVENT_CRETED = 1;
         int MY_EVENT_MANAGE_BUTTON = 2;
         int RECEIVED_EVENT_VIEW_WISHLIST_BUTTON = 3;
         int CREATE_EVENT_ONLY_PREVIEW = 4;
         int FROM_PREVIEW_NEW_EVENT_CRETED = 5;
         int FROM_MY_EVENTS = 6;
         int FROM_MY_EVENT_PREVIEW = 7;
         int FROM_RECEVIED_EVENTS = 8;
         int FROM_RECEIVED_EVENTS_PREVIEW = 9;
         public static final int FROM_GENRAL_WISHLIST = 10;
         public static final int FROM_VIEW_WISHLIST = 11;
        public static final int FROM_VIEW_GENERAL_WISHLIST=12;
        public static final int FROM_FRIENDS_G_WISHLIST=13;
        public static final int FROM_MY_G_WISHLIST=14;


    }

    interface PAGE_URL{

        /**
         * The endpoints below BASE_URL are compile-time constant concatenations, so their values
         * are inlined into the classes that read them.
         */
        public static final String BASE_URL = "http://203.0.113.10:8080/jugoapi";
        public static final String USERS_LOGIN = BASE_URL + "/user/login";
        public static final String USERS_SIGNUP = BASE_URL + "/user/signup";
        public static final String FILE_UPLOAD = BASE_URL + "/fileUpload";
        /**
         * Endpoints ending in "=" or "/" expect an id appended. For example, DELETE_EVENT + "42"
         * gives BASE_URL + "/event/delete?eventId=42".
         */
        public static final String ADD_SHARED_INVITE = BASE_URL + "/event/addToShared?eventId=";
        /**
         * GET_ALL_EVENTS and GET_MY_EVENTS resolve to the same path, /event/getByUser.
         */
        public static final String GET_ALL_EVENTS = BASE_URL + "/event/getByUser";
        public static final String GET_DESIGN =  BASE_URL + "/design/?eventTemplateId=";
        public static final String EVENT_CREATE =  BASE_URL + "/event/create";
        public static final String EVENT_UPDATE =  BASE_URL + "/event/update";
        public static final String FETCH_PRODUCTS =  BASE_URL + "/product/fetch";
        public static final String GET_MY_EVENTS =  BASE_URL + "/event/getByUser";
        public static final String FETCH_COMMON_DATA =  BASE_URL + "/common/getCommonData";
        public static final String UPDATE_PROFILE =  BASE_URL + "/user/update";
        public static final String DELETE_EVENT =  BASE_URL + "/event/delete?eventId=";
        public static final String ADD_TO_BROUGHT_ITEMS =  BASE_URL + "/wishlist/addToBoughtItems";
        public static final String GET_SHARED_EVENTS =  BASE_URL + "/event/getReceived";
        public static final String CHECK_USERNAME =  BASE_URL + "/user/checkUsername";
        public static final String FORGOT_PASSWORD =  BASE_URL + "/user/forgotPassword";
        public static final String UPDATE_WISH_LIST =  BASE_URL + "/event/updateWishlist";
        public static final String GET_ALL_EVENTS_TYPE =  BASE_URL + "/eventTemplates/";
        /**
         * Typed as Object and set by a method call, so unlike its neighbours it is not a
         * compile-time constant. It is resolved when PAGE_URL is initialized, and it needs
         * toString or string concatenation before use as a URL.
         */
        public static final Object VIEW_WISHLIST =  initViewWishlist();

        /**
         * BASE_URL is a compile-time constant, so its value is fixed before this runs, whatever
         * the field order.
         */
        static Object initViewWishlist() {
            return BASE_URL + "/wishlist/fetchForEvent?eventId=";
        }
        public static final String GET_GENERAL_EVENTS=  BASE_URL + "/user/getWishlist?userId=";
        public static final String ADD_TO_BROUGHT_ITEMS_GENERAL_ITEM=  BASE_URL+"/user/addToBoughtItems";
        public static final String UPDATE_GENERAL_WISH_LIST=  BASE_URL+"/user/updateWishlist";
        public static final String GET_BASIC_DETAIL=  BASE_URL + "/user/getBasicDetails";
    }

    interface ERROR_CODES{
        /**
         * 0 is the default of an int field, so an error code that was never assigned reads as
         * UNKNOWN_ERROR.
         */
        int UNKNOWN_ERROR = 0;
        int NO_INTERNET_ERROR = 1;
        int NETWORK_SLOW_ERROR = 2;
        int URL_INVALID = 3;
        int DEVELOPMENT_ERROR = 4;
    }

    interface VALIDATIONS{
        /**
         * Rule names are plain strings, so a mistyped literal used in place of these constants is
         * not caught by the compiler.
         */
        String EMAIL = "email";
        String EMPTY = "empty";
        String MOBILE = "mobile";
    }



}
