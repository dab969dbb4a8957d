/*
 * Builds the home dashboard. onCreateView looks up every required child view, stores the
 * containers in an OperatorStatusRequest holder, wires the click listeners and sends the dashboard
 * request, passing this fragment. onResponse parses the reply into shared state
 * (AppUtils.currentUser, AppUtils.cachedList, HomeActivity.serviceList and
 * HomeActivity.activeServices) and into the fragment's own notifications and giftCards. It then
 * calls populateServices, which fills the recharge grid, bill payment row and voucher row from
 * that state. serviceViews is set in onCreateView and cleared in onDestroyView, so view work only
 * succeeds between the two.
 */
package com.garrilin.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.addmoney.ClickHandler;
import com.garrilin.brandvoucher.GiftCardClickListener;
import com.garrilin.brandvoucher.data.BrandVoucher2;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Customer;
import com.garrilin.data.Endpoints;
import com.garrilin.data.HtmlImageGetter;
import com.garrilin.data.OperatorStatusRequest;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.TextHelpers;
import com.garrilin.data.TextValue;
import com.garrilin.home.MobileRechargeActivity;
import com.garrilin.home.Service;
import com.jama.carouselview.CarouselView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements ResponseCallback {

    // Define Variables
    public OperatorStatusRequest serviceViews;
    /**
     * Scrolling news line; onResponse writes the joined notification HTML into it.
     */
    public TextView newsText;

    /**
     * Set to loadingState just before the dashboard request and never reset in this class, so once
     * it is set, every later non-failed response is processed.
     */
    public Integer requestState = 0;
    /**
     * Both values are boxed Integers, so onResponse compares them with compareTo rather than by
     * reference.
     */
    public final Integer loadingState = 1;

    /**
     * Replaced with a new list, not cleared, on each parsed response; DashboardClickListener hands
     * the current list to the news screen.
     */
    public ArrayList<TextValue> notifications = new ArrayList<>();
    /**
     * The list is final and reused: onResponse clears and refills it before populateServices reads
     * it.
     */
    public final ArrayList<BrandVoucher2> giftCards = new ArrayList<>();

    /**
     * Opens the recharge screen for service 1, the generic service screen otherwise
     */
    public static void openService(DashboardFragment fragment, Option service) {
        Intent intent;
        if (TextHelpers.matches(1, service.id)) {
            // A service whose id matches 1 gets the mobile recharge screen; every other id opens
            // the generic Service screen.
            intent = new Intent(fragment.requireContext(), MobileRechargeActivity.class);
        } else {
            intent = new Intent(fragment.requireContext(), Service.class);
        }
        // The whole Option goes in as the ServiceStatus extra, whichever screen is opened.
        intent.putExtra("ServiceStatus", service);
        fragment.startActivity(intent);
    }

    /**
     * Method to add a view for every gift card to the brand voucher layout
     */
    public final void addGiftCards() {
        // Adds a view for every card held, with no clearing of its own. populateServices clears
        // the voucher layout, then calls this once.
        for (int i = 0; i < this.giftCards.size(); i++) {
            // Inflating with a null parent drops the root's layout attributes, so the voucher
            // layout applies its default params when the view is added.
            View view = LayoutInflater.from(requireContext()).inflate(LayoutRes.gridlayout_item_2, null);

            ImageView imageView = view.findViewById(IdRes.imageView);
            TextView textView = view.findViewById(IdRes.textView);

            BrandVoucher2 giftCard = this.giftCards.get(i);

            textView.setText(giftCard.title);
            AppUtils.loadImage(requireContext(), imageView, giftCard.thumbnailUrl);
            // Each card view gets its own ClickHandler, built with option 9 and that card.
            view.setOnClickListener(new ClickHandler(this, 9, giftCard));

            // A null serviceViews here throws; when this is called from populateServices, its
            // catch absorbs the exception.
            this.serviceViews.brandVouchers.addView(view);
        }
    }

    /**
     * Method to populate services in grid layout
     */
    public final void populateServices() {
        try {
            // Clearing first stops a repeated response from stacking duplicate items in the grid.
            this.serviceViews.rechargeGrid.removeAllViews();

            for (Option service : HomeActivity.serviceList) {
                String id = service.id, tag = service.value;

                // Only enabled type "1" entries are considered, and activeServices is matched by
                // exact id string.
                if (service.enabled && service.type.equals("1")) {
                    if (HomeActivity.activeServices.contains(id) && !id.equals(String.valueOf(2))) {  // Services except service 2
                        View view = LayoutInflater.from(requireContext()).inflate(LayoutRes.gridlayout_item, null);

                        ImageView imageView = view.findViewById(IdRes.imageView);
                        TextView textView = view.findViewById(IdRes.textView);
                        RoundRectView rrvTag = view.findViewById(IdRes.rrvTag);
                        TextView tvTag = view.findViewById(IdRes.tvTag);

                        if (tag.equals("")) {
                            // INVISIBLE hides the badge but keeps its space, unlike GONE.
                            rrvTag.setVisibility(View.INVISIBLE);
                        } else {
                            tvTag.setText(tag);
                        }
                        // The image URL is imageBaseUrl followed by service.detail, which
                        // onResponse fills from the server's image field.
                        AppUtils.loadImage(requireContext(), imageView, Endpoints.imageBaseUrl + service.detail);
                        textView.setText(service.label);
                        view.setOnClickListener(new ServiceClickListener(this, service, 0));

                        // Give every item an equal share of the column width
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        // UNDEFINED lets the grid choose the column, and weight 1 with width 0
                        // lets the weight alone set the size; for example, three columns give each
                        // item a third of the row.
                        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                        params.width = 0;
                        this.serviceViews.rechargeGrid.addView(view, params);
                    }
                }
            }

            // Add bill payment services
            this.serviceViews.billPayments.removeAllViews();

            for (Option service : HomeActivity.serviceList) {
                String id = service.id;

                // Bill payments take enabled type "2" services that are in activeServices, with no
                // id left out. Items are added without params, so they get the layout's default
                // params.
                if (service.enabled && service.type.equals("2")) {
                    if (HomeActivity.activeServices.contains(id)) {
                        View view = LayoutInflater.from(requireContext()).inflate(LayoutRes.gridlayout_item_1, null);

                        ImageView imageView = view.findViewById(IdRes.imageView);
                        TextView textView = view.findViewById(IdRes.textView);
                        RoundRectView rrvTag = view.findViewById(IdRes.rrvTag);
                        TextView tvTag = view.findViewById(IdRes.tvTag);

                        if (service.value.isEmpty()) {
                            rrvTag.setVisibility(View.INVISIBLE);
                        } else {
                            tvTag.setText(service.value);
                        }
                        AppUtils.loadImage(requireContext(), imageView, Endpoints.imageBaseUrl + service.detail);
                        textView.setText(service.label);
                        // Option 1 marks a bill payment tap, but ServiceClickListener handles it
                        // the same way as option 0.
                        view.setOnClickListener(new ServiceClickListener(this, service, 1));
                        this.serviceViews.billPayments.addView(view);
                    }
                }
            }

            // Add gift vouchers
            this.serviceViews.brandVouchers.removeAllViews();

            // addGiftCards runs once, for the first matching service, so each card is added once.
            for (Option service : HomeActivity.serviceList) {
                // If no service is enabled, active and of type "5", the voucher row stays empty
                // after the clear above, even when giftCards holds cards.
                if (service.enabled && service.type.equals("5")) {
                    if (HomeActivity.activeServices.contains(service.id)) {
                        addGiftCards();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null serviceViews after onDestroyView or a detached fragment
            // in requireContext, stops filling midway and leaves the rows built so far in place.
            e.printStackTrace();
        }
    }

    /**
     * Method to call when getting HTTP response
     *
     * @param response response from http
     */
    @Override
    public final void onResponse(String response, boolean failed) {
        // A failed response, or one that arrives while requestState differs from loadingState, is
        // dropped without any message.
        if (!failed && this.requestState.compareTo(this.loadingState) == 0) {
            // Check whether response got successful or not
            try {
                // serviceList is replaced before parsing starts, so on a non-"1" status or a parse
                // error it stays empty or partly filled for the rest of the app.
                HomeActivity.serviceList = new ArrayList<>();
                // Only JSONException is caught by the outer block; the inner try blocks and
                // populateServices catch their own failures.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("1")) {
                    // Initialize details of dashboard
                    jsonObject = jsonObject.getJSONObject("data");

                    // Continue only when the data has a customer_details object
                    if (jsonObject.has("customer_details")) {
                        // Data without customer_details skips all dashboard setup, while
                        // serviceList has already been emptied above.
                        JSONObject customerDetails = jsonObject.getJSONObject("customer_details");

                        // Set customer details based upon data retrieved from server
                        Customer customer = new Customer();
                        // getString throws JSONException when a key is missing, so every key read
                        // this way is required, and a missing one ends the whole parse.
                        customer.firstName = customerDetails.getString("first_name");
                        customer.lastName = customerDetails.getString("last_name");
                        customerDetails.getString("customer_display_id");
                        customer.mobile = customerDetails.getString("mobile");
                        customer.roleCode = customerDetails.getString("customer_type");

                        // email is optional; without it, customer.email keeps the value a new
                        // Customer starts with.
                        if (customerDetails.has("email")) {
                            customer.email = customerDetails.getString("email");
                        }

                        if (customerDetails.has("business_name")) {
                            customerDetails.getString("business_name");
                        }

                        // The new Customer replaces the app-wide current user before the topic
                        // subscription reads it.
                        AppUtils.currentUser = customer;

                        // The topic name is derived from the new user through AppUtils.roleName.
                        AppUtils.subscribeToTopic(AppUtils.roleName(AppUtils.currentUser));

                        // Initialize news
                        JSONArray array = jsonObject.getJSONArray("notifications");
                        // news keeps only the last alert whose type is not "1"; for types 1, 2, 1,
                        // 3, notifications gets two items and news holds the type 3 html_code.
                        String news = "";
                        this.notifications = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject details = array.getJSONObject(i);
                            String alertType = details.getString("alert_type");

                            if (alertType.equals("1")) {
                                TextValue item = new TextValue();
                                item.text = details.getString("html_code");
                                this.notifications.add(item);
                            } else {
                                news = details.getString("html_code");
                            }
                        }

                        // cachedList is assigned the same list object as notifications, not a
                        // copy.
                        AppUtils.cachedList = this.notifications;

                        final StringBuilder headlines = new StringBuilder();
                        for (int i = 0; i < AppUtils.cachedList.size(); i++) {
                            // The separator only goes between items: texts A and B give A, then
                            // five tab characters, then B.
                            if (!headlines.toString().equals("")) {
                                headlines.append("\t\t\t\t\t");
                            }
                            headlines.append(((TextValue) AppUtils.cachedList.get(i)).text);
                        }

                        // Now set the horizontally scrolled text
                        try {
                            HtmlImageGetter imageGetter = new HtmlImageGetter(requireContext(), this.newsText);
                            // The headlines are parsed as compact HTML, and HtmlImageGetter
                            // supplies drawables for img tags; if this fails, only the news text
                            // is skipped.
                            this.newsText.setText(Html.fromHtml(headlines.toString(), Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The notification task runs only when HomeActivity.showNews is true and
                        // the last non-"1" alert had a non-empty html_code.
                        if (HomeActivity.showNews) {
                            if (!news.equals("")) {
                                // The task receives notificationBaseUrl followed by that html_code
                                // value.
                                new NotificationTask(this).execute(Endpoints.notificationBaseUrl + news);
                            }
                        }

                        //Show services
                        JSONArray services = jsonObject.getJSONArray("services");
                        // Every listed service is stored whether enabled or not; populateServices
                        // filters them later.
                        for (int i = 0; i < services.length(); i++) {
                            JSONObject details = services.getJSONObject(i);
                            String name = details.getString("service");
                            boolean status = details.getString("status").equals("1");
                            String id = details.getString("service_id");
                            String image = details.getString("image");
                            String type = details.getString("type");
                            String tag = details.getString("tag");
                            String forPayu = details.getString("for_payu");

                            Option option = new Option();
                            option.label = name;
                            option.enabled = status;
                            option.id = id;
                            option.detail = image;
                            option.type = type;
                            // The tag becomes Option.value, which populateServices shows as the
                            // badge text, and for_payu ends up in description.
                            option.value = tag;
                            option.description = forPayu;
                            HomeActivity.serviceList.add(option);
                        }

                        // Initialize active services
                        HomeActivity.activeServices = new ArrayList<>();

                        // active_services holds service id strings; populateServices tests
                        // Option.id against them with contains.
                        JSONArray activeServices = jsonObject.getJSONArray("active_services");
                        for (int i = 0; i < activeServices.length(); i++) {
                            String service = activeServices.getString(i);

                            HomeActivity.activeServices.add(service);
                        }

                        // Populate Gift Cards
                        JSONArray giftCards1 = jsonObject.getJSONArray("gift_card");
                        // giftCards is final, so it is cleared and refilled instead of replaced.
                        this.giftCards.clear();
                        for (int i = 0; i < giftCards1.length(); i++) {
                            JSONObject giftCard = giftCards1.getJSONObject(i);

                            giftCard.getString("id");
                            String brandId = giftCard.getString("brand_id");
                            String title = giftCard.getString("title");
                            String thumbnailUrl = giftCard.getString("thumbnail_url");

                            // Only the brand id, title and thumbnail come from the reply; the
                            // other three constructor arguments are empty strings.
                            BrandVoucher2 giftCard1 = new BrandVoucher2(brandId, title, thumbnailUrl, "", "", "");
                            this.giftCards.add(giftCard1);
                        }

                        // This runs after serviceList, activeServices and giftCards have all been
                        // rebuilt, because it reads every one of them.
                        populateServices();

                        // Refer and Earn
                        try {
                            // A missing or malformed refer_earn is caught below, so slider setup
                            // still runs.
                            JSONObject referAndEarn = jsonObject.getJSONObject("refer_earn");
                            String status = referAndEarn.getString("status");

                            Option option = new Option();
                            option.label = "Refer & Earn";
                            option.enabled = status.equals("1");
                            option.id = "";
                            option.detail = "";
                            option.type = "";
                            option.value = "";
                            option.description = "";
                            // This entry is added after populateServices has run and has an empty
                            // type, so it never appears in any of the three rows.
                            HomeActivity.serviceList.add(option);

                            // Status "1" shows the refer layout; any other value removes it from
                            // the layout with GONE.
                            if (status.equals("1")) {
                                this.serviceViews.referEarn.setVisibility(View.VISIBLE);
                            } else {
                                this.serviceViews.referEarn.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Manage sliders
                        JSONArray sliders = jsonObject.getJSONArray("sliders");
                        ArrayList<String> sliders1 = new ArrayList<>();
                        for (int i = 0; i < sliders.length(); i++) {
                            JSONObject sliderObj = sliders.getJSONObject(i);
                            sliders1.add(sliderObj.getString("slider_image"));
                        }

                        // With no slider images, the carousel is left unsized and without a
                        // listener.
                        if (sliders1.size() > 0) {
                            // The carousel is sized to the image count before the listener is set
                            // and a() is called.
                            this.serviceViews.carousel.setSize(sliders1.size());
                            this.serviceViews.carousel.setCarouselViewListener(
                                    new SliderImageListener(this, sliders1));
                            this.serviceViews.carousel.a();
                        }
                        // GONE is applied to the carousel's a member whether or not any sliders
                        // were present.
                        this.serviceViews.carousel.a.setVisibility(View.GONE);
                    }
                } else {
                    // With a non-"1" status, the message key is required; if it is missing,
                    // JSONException ends this branch.
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(getContext(), message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewz = layoutInflater.inflate(LayoutRes.fragment_dashboard, viewGroup, false);
        // i always holds the id currently being looked up, so the exception at the end can name
        // the first view that is missing.
        int i = IdRes.carouselView;
        // Each lookup is nested in the one before, so the first null skips all later lookups and
        // falls through to the exception.
        CarouselView carouselView = (CarouselView) ViewBindings.findChildViewById(viewz, i);
        if (carouselView != null) {
            i = IdRes.giftLottie;
            LottieAnimationView giftLottie = (LottieAnimationView) ViewBindings.findChildViewById(viewz, i);
            if (giftLottie != null) {
                i = IdRes.glRecharge;
                GridLayout glRecharge = (GridLayout) ViewBindings.findChildViewById(viewz, i);
                if (glRecharge != null) {
                    // Like every id in this chain, a missing view here makes the method throw
                    // instead of returning a view.
                    i = IdRes.imgBharatConnect;
                    ImageView imgBharatConnect = (ImageView) ViewBindings.findChildViewById(viewz, i);
                    if (imgBharatConnect != null) {
                        i = IdRes.llBillPayment;
                        LinearLayout llBillPayment = (LinearLayout) ViewBindings.findChildViewById(viewz, i);
                        if (llBillPayment != null) {
                            i = IdRes.llBrandVouchers;
                            LinearLayout llBrandVouchers = (LinearLayout) ViewBindings.findChildViewById(viewz, i);
                            if (llBrandVouchers != null) {
                                i = IdRes.llGiftVoucher;
                                LinearLayout llGiftVoucher = (LinearLayout) ViewBindings.findChildViewById(viewz, i);
                                if (llGiftVoucher != null) {
                                    i = IdRes.referEarnLayout;
                                    LinearLayout referEarnLayout = (LinearLayout) ViewBindings.findChildViewById(viewz, i);
                                    if (referEarnLayout != null) {
                                        i = IdRes.referLottie;
                                        LottieAnimationView referLottie = (LottieAnimationView) ViewBindings.findChildViewById(viewz, i);
                                        if (referLottie != null) {
                                            i = IdRes.tvNews;
                                            TextView tvNews = (TextView) ViewBindings.findChildViewById(viewz, i);
                                            if (tvNews != null) {
                                                // OperatorStatusRequest(0) acts here as a holder for
                                                // the dashboard containers, which populateServices
                                                // and onResponse read through serviceViews.
                                                OperatorStatusRequest views = new OperatorStatusRequest(0);
                                                views.carousel = carouselView;
                                                views.rechargeGrid = glRecharge;
                                                views.billPayments = llBillPayment;
                                                views.brandVouchers = llBrandVouchers;
                                                views.giftVoucher = llGiftVoucher;
                                                views.referEarn = referEarnLayout;
                                                this.serviceViews = views;
                                                // The cast requires the layout's root to be a
                                                // LinearLayout; any other root throws
                                                // ClassCastException.
                                                final LinearLayout rootView = (LinearLayout) viewz;

                                                // Initialize News Scrolling TextView
                                                this.newsText = tvNews;
                                                tvNews.setOnClickListener(
                                                        new DashboardClickListener(this, 0)
                                                );

                                                this.newsText.setSelected(true); // Select the textview to start scrolling

                                                // Set listener for refer and earn layout
                                                this.serviceViews.referEarn.setOnClickListener(
                                                        new DashboardClickListener(this, 1)
                                                );

                                                // The voucher header uses GiftCardClickListener with
                                                // option 6, separate from the per-card ClickHandler
                                                // with option 9.
                                                this.serviceViews.giftVoucher.setOnClickListener(
                                                        new GiftCardClickListener(6, this)
                                                );

                                                // Request the dashboard details
                                                HashMap<String, String> params = new HashMap<>();

                                                // Mark the dashboard request as pending
                                                this.requestState = this.loadingState;
                                                // The request is sent with an empty parameter map
                                                // and this fragment passed along; requestState was
                                                // set just before, so onResponse accepts the reply.
                                                new ApiRequest(
                                                        requireContext(), requireActivity(), Endpoints.dashboardUrl,
                                                        params, this, true
                                                ).send();

                                                // rootView is the same object as viewz, only cast.
                                                return rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; for example, a layout without tvNews
        // reports the resource name of tvNews.
        String name = viewz.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views, so code that runs afterwards sees a null
        // serviceViews.
        this.serviceViews = null;
    }

}
