/*
 * Holds typed references to the views of the activity_fight_detail layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind. It looks
 * up every required view by id and checks each for null. It also wraps the two included
 * sub-layouts in their own binding objects, then hands everything to the private constructor. The
 * result is either a binding with every reference resolved, or a NullPointerException that names
 * the first id that could not be found.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final, is assigned once in the constructor, and the constructor is reached
 * only through bind after all lookups succeed. A caller holding an instance can therefore use each
 * field without a null check.
 */
public final class ActivityFightDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed out through getRoot as the ViewBinding interface
   * requires; bind casts the root it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockExChangeRate;

  @NonNull
  public final LinearLayout blockExDetail;

  @NonNull
  public final LinearLayout blockExNoDetail;

  /**
   * The found view is cast to NestedScrollView in bind, so the layout must declare that class, or
   * a subclass, under this id.
   */
  @NonNull
  public final NestedScrollView blockMain;

  @NonNull
  public final LinearLayout blockMainWeather;

  @NonNull
  public final LinearLayout blockWeather;

  @NonNull
  public final TextView btnAddFight;

  @NonNull
  public final LinearLayout btnCardWeather;

  @NonNull
  public final TextView btnFightTracker;

  @NonNull
  public final TextView btnNavigation;

  @NonNull
  public final ImageView btnRefreshUpdate;

  @NonNull
  public final TextView btnRemoveFight;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root under this id
   * and passes it to ListTabFightInfoArrivalBinding.bind, so that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ListTabFightInfoArrivalBinding flightArrivalDetailBlock;

  /**
   * Unlike the arrival block, this one is kept as a plain LinearLayout, so its children are not
   * exposed as separate fields here.
   */
  @NonNull
  public final LinearLayout flightDepartureDetailBlock;

  /**
   * Nested binding for the view found under R.id.include, built the same way as the arrival block
   * by calling ViewBackgroundMain2Binding.bind on that view.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final CircleImageView ivAirlineImg;

  @NonNull
  public final CircleImageView ivExFromLogo;

  @NonNull
  public final CircleImageView ivExNoDetailLogo;

  /**
   * Typed TextView even though its name starts with iv; the declared type, not the name, decides
   * the cast in bind.
   */
  @NonNull
  public final TextView ivExNoDetailText;

  @NonNull
  public final CircleImageView ivExToLogo;

  /**
   * Held as a plain View, so bind does no cast and any view class under this id is accepted; the
   * same holds for ivLine2 and ivLine3.
   */
  @NonNull
  public final View ivLine1;

  @NonNull
  public final View ivLine2;

  @NonNull
  public final View ivLine3;

  @NonNull
  public final ImageView ivLogoPlaneSense;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final RecyclerView rvListExRatesBank;

  @NonNull
  public final RecyclerView rvTimeWind;

  @NonNull
  public final RecyclerView rvWeekTemp;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvBoardingGate;

  @NonNull
  public final TextView tvBoardingTime;

  @NonNull
  public final TextView tvCheckInClose;

  @NonNull
  public final TextView tvCheckInCounter;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvEndNameFull;

  @NonNull
  public final TextView tvEndNameShort;

  @NonNull
  public final TextView tvExFromCurrency;

  @NonNull
  public final TextView tvExFromRates;

  @NonNull
  public final TextView tvExFromRatesDt;

  @NonNull
  public final TextView tvExToCurrency;

  @NonNull
  public final TextView tvExToRates;

  @NonNull
  public final TextView tvExToRatesDt;

  @NonNull
  public final TextView tvFlightFromTime;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvFlightSense;

  @NonNull
  public final TextView tvFlightToTime;

  @NonNull
  public final TextView tvGateClose;

  @NonNull
  public final TextView tvRealFeel;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvSeqNumber;

  @NonNull
  public final TextView tvStartNameFull;

  @NonNull
  public final TextView tvStartNameShort;

  @NonNull
  public final TextView tvTempMain;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvWeatherDayNight;

  @NonNull
  public final TextView tvWeatherNationTo;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWtName;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what makes the
   * non-null annotations hold. The argument order must match the call in bind exactly. Many
   * neighbouring parameters share a type, such as the long run of TextViews, so swapping two of
   * them would still compile and would wire the wrong view to a field.
   */
  private ActivityFightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockExChangeRate, @NonNull LinearLayout blockExDetail,
      @NonNull LinearLayout blockExNoDetail, @NonNull NestedScrollView blockMain,
      @NonNull LinearLayout blockMainWeather, @NonNull LinearLayout blockWeather,
      @NonNull TextView btnAddFight, @NonNull LinearLayout btnCardWeather,
      @NonNull TextView btnFightTracker, @NonNull TextView btnNavigation,
      @NonNull ImageView btnRefreshUpdate, @NonNull TextView btnRemoveFight,
      @NonNull ListTabFightInfoArrivalBinding flightArrivalDetailBlock,
      @NonNull LinearLayout flightDepartureDetailBlock,
      @NonNull ViewBackgroundMain2Binding include, @NonNull CircleImageView ivAirlineImg,
      @NonNull CircleImageView ivExFromLogo, @NonNull CircleImageView ivExNoDetailLogo,
      @NonNull TextView ivExNoDetailText, @NonNull CircleImageView ivExToLogo,
      @NonNull View ivLine1, @NonNull View ivLine2, @NonNull View ivLine3,
      @NonNull ImageView ivLogoPlaneSense, @NonNull ImageView ivWeather,
      @NonNull RecyclerView rvListExRatesBank, @NonNull RecyclerView rvTimeWind,
      @NonNull RecyclerView rvWeekTemp, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAirQuality, @NonNull TextView tvBoardingGate,
      @NonNull TextView tvBoardingTime, @NonNull TextView tvCheckInClose,
      @NonNull TextView tvCheckInCounter, @NonNull TextView tvDepartDate,
      @NonNull TextView tvEndNameFull, @NonNull TextView tvEndNameShort,
      @NonNull TextView tvExFromCurrency, @NonNull TextView tvExFromRates,
      @NonNull TextView tvExFromRatesDt, @NonNull TextView tvExToCurrency,
      @NonNull TextView tvExToRates, @NonNull TextView tvExToRatesDt,
      @NonNull TextView tvFlightFromTime, @NonNull TextView tvFlightNumber,
      @NonNull TextView tvFlightSense, @NonNull TextView tvFlightToTime,
      @NonNull TextView tvGateClose, @NonNull TextView tvRealFeel,
      @NonNull TextView tvSeatNumber, @NonNull TextView tvSeqNumber,
      @NonNull TextView tvStartNameFull, @NonNull TextView tvStartNameShort,
      @NonNull TextView tvTempMain, @NonNull TextView tvUpdateDate,
      @NonNull TextView tvWeatherDayNight, @NonNull TextView tvWeatherNationTo,
      @NonNull TextView tvWind, @NonNull TextView tvWtName) {
    // Plain assignments with no checks; all validation happens in bind before this point.
    this.rootView = rootView;
    this.blockExChangeRate = blockExChangeRate;
    this.blockExDetail = blockExDetail;
    this.blockExNoDetail = blockExNoDetail;
    this.blockMain = blockMain;
    this.blockMainWeather = blockMainWeather;
    this.blockWeather = blockWeather;
    this.btnAddFight = btnAddFight;
    this.btnCardWeather = btnCardWeather;
    this.btnFightTracker = btnFightTracker;
    this.btnNavigation = btnNavigation;
    this.btnRefreshUpdate = btnRefreshUpdate;
    this.btnRemoveFight = btnRemoveFight;
    this.flightArrivalDetailBlock = flightArrivalDetailBlock;
    this.flightDepartureDetailBlock = flightDepartureDetailBlock;
    this.include = include;
    this.ivAirlineImg = ivAirlineImg;
    this.ivExFromLogo = ivExFromLogo;
    this.ivExNoDetailLogo = ivExNoDetailLogo;
    this.ivExNoDetailText = ivExNoDetailText;
    this.ivExToLogo = ivExToLogo;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLogoPlaneSense = ivLogoPlaneSense;
    this.ivWeather = ivWeather;
    this.rvListExRatesBank = rvListExRatesBank;
    this.rvTimeWind = rvTimeWind;
    this.rvWeekTemp = rvWeekTemp;
    this.swipeRefresh = swipeRefresh;
    this.tvAirQuality = tvAirQuality;
    this.tvBoardingGate = tvBoardingGate;
    this.tvBoardingTime = tvBoardingTime;
    this.tvCheckInClose = tvCheckInClose;
    this.tvCheckInCounter = tvCheckInCounter;
    this.tvDepartDate = tvDepartDate;
    this.tvEndNameFull = tvEndNameFull;
    this.tvEndNameShort = tvEndNameShort;
    this.tvExFromCurrency = tvExFromCurrency;
    this.tvExFromRates = tvExFromRates;
    this.tvExFromRatesDt = tvExFromRatesDt;
    this.tvExToCurrency = tvExToCurrency;
    this.tvExToRates = tvExToRates;
    this.tvExToRatesDt = tvExToRatesDt;
    this.tvFlightFromTime = tvFlightFromTime;
    this.tvFlightNumber = tvFlightNumber;
    this.tvFlightSense = tvFlightSense;
    this.tvFlightToTime = tvFlightToTime;
    this.tvGateClose = tvGateClose;
    this.tvRealFeel = tvRealFeel;
    this.tvSeatNumber = tvSeatNumber;
    this.tvSeqNumber = tvSeqNumber;
    this.tvStartNameFull = tvStartNameFull;
    this.tvStartNameShort = tvStartNameShort;
    this.tvTempMain = tvTempMain;
    this.tvUpdateDate = tvUpdateDate;
    this.tvWeatherDayNight = tvWeatherDayNight;
    this.tvWeatherNationTo = tvWeatherNationTo;
    this.tvWind = tvWind;
    this.tvWtName = tvWtName;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor; this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent: the root is inflated without a parent to derive layout
   * params from and is never attached, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityFightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_fight_detail and binds it. When attachToParent is true, parent must be
   * non-null, since parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityFightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching is wanted. LayoutInflater.inflate
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root. Passing parent still lets the inflater build layout params for the root that suit
    // the parent type.
    View root = inflater.inflate(R.layout.activity_fight_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the view added to parent and the view returned by getRoot
      // the same object.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required view below rootView in a fixed order and builds the binding. The
   * labeled block missingId lets each failed lookup jump past the constructor call straight to the
   * shared error code. Because id always holds the last id tried, the error names exactly the view
   * that was null. A view of the wrong class is not handled here: its cast throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityFightDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and reaches the error
    // message after the block.
    int id;
    // Each step below stores the id first, then looks it up, then breaks on null. Keeping that
    // order is what keeps id pointing at the failing view; looking up before assigning would
    // report the previous view instead.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockExChangeRate;
      // findViewById searches rootView itself and all its descendants and returns a match or null,
      // so a view with this id anywhere in the tree, including inside an included layout,
      // satisfies the check.
      LinearLayout blockExChangeRate = (LinearLayout) rootView.findViewById(id);
      if (blockExChangeRate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockExDetail;
      LinearLayout blockExDetail = (LinearLayout) rootView.findViewById(id);
      if (blockExDetail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockExNoDetail;
      LinearLayout blockExNoDetail = (LinearLayout) rootView.findViewById(id);
      if (blockExNoDetail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      NestedScrollView blockMain = (NestedScrollView) rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMainWeather;
      LinearLayout blockMainWeather = (LinearLayout) rootView.findViewById(id);
      if (blockMainWeather == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockWeather;
      LinearLayout blockWeather = (LinearLayout) rootView.findViewById(id);
      if (blockWeather == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnAddFight;
      // The cast accepts TextView or any subclass, such as Button, so the layout can use either
      // under this id.
      TextView btnAddFight = (TextView) rootView.findViewById(id);
      if (btnAddFight == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnCardWeather;
      LinearLayout btnCardWeather = (LinearLayout) rootView.findViewById(id);
      if (btnCardWeather == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnFightTracker;
      TextView btnFightTracker = (TextView) rootView.findViewById(id);
      if (btnFightTracker == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNavigation;
      TextView btnNavigation = (TextView) rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnRefreshUpdate;
      ImageView btnRefreshUpdate = (ImageView) rootView.findViewById(id);
      if (btnRefreshUpdate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnRemoveFight;
      TextView btnRemoveFight = (TextView) rootView.findViewById(id);
      if (btnRemoveFight == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.flightArrivalDetailBlock;
      // Fetched as a plain View because only its presence is checked here; the types of its
      // children are checked by the nested bind call below.
      View flightArrivalDetailBlock = rootView.findViewById(id);
      if (flightArrivalDetailBlock == null) {
        break missingId;
      }
      // The nested bind does its own lookups for the included layout's children and throws its own
      // exception if one is missing. That happens before any later view in this method is checked,
      // so such a failure names an id inside the included layout.
      ListTabFightInfoArrivalBinding binding_flightArrivalDetailBlock = ListTabFightInfoArrivalBinding.bind(flightArrivalDetailBlock);

      id = th.co.braravia.android.u_tapao.R.id.flightDepartureDetailBlock;
      LinearLayout flightDepartureDetailBlock = (LinearLayout) rootView.findViewById(id);
      if (flightDepartureDetailBlock == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Same pattern as the arrival block: the included layout's root is wrapped in its own
      // binding, whose lookups run now, in the middle of this sequence.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivAirlineImg;
      // CircleImageView comes from the imported de.hdodenhof library; the layout must declare that
      // class here or the cast fails.
      CircleImageView ivAirlineImg = (CircleImageView) rootView.findViewById(id);
      if (ivAirlineImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivExFromLogo;
      CircleImageView ivExFromLogo = (CircleImageView) rootView.findViewById(id);
      if (ivExFromLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivExNoDetailLogo;
      CircleImageView ivExNoDetailLogo = (CircleImageView) rootView.findViewById(id);
      if (ivExNoDetailLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivExNoDetailText;
      TextView ivExNoDetailText = (TextView) rootView.findViewById(id);
      if (ivExNoDetailText == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivExToLogo;
      CircleImageView ivExToLogo = (CircleImageView) rootView.findViewById(id);
      if (ivExToLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivLine1;
      // No cast is applied to the three line views, so the null check is the only requirement on
      // them.
      View ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivLine2;
      View ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivLine3;
      View ivLine3 = rootView.findViewById(id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivLogoPlaneSense;
      ImageView ivLogoPlaneSense = (ImageView) rootView.findViewById(id);
      if (ivLogoPlaneSense == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivWeather;
      ImageView ivWeather = (ImageView) rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvListExRatesBank;
      // bind only locates the three lists and sets no adapter or layout manager on them, so a
      // caller has to attach those before any items appear.
      RecyclerView rvListExRatesBank = (RecyclerView) rootView.findViewById(id);
      if (rvListExRatesBank == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvTimeWind;
      RecyclerView rvTimeWind = (RecyclerView) rootView.findViewById(id);
      if (rvTimeWind == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvWeekTemp;
      RecyclerView rvWeekTemp = (RecyclerView) rootView.findViewById(id);
      if (rvWeekTemp == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
      // Cast to SwipeRefreshLayout; the layout must use that class or a subclass under this id,
      // and any refresh listener is left for the caller to set.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvAirQuality;
      TextView tvAirQuality = (TextView) rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBoardingGate;
      TextView tvBoardingGate = (TextView) rootView.findViewById(id);
      if (tvBoardingGate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBoardingTime;
      TextView tvBoardingTime = (TextView) rootView.findViewById(id);
      if (tvBoardingTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvCheckInClose;
      TextView tvCheckInClose = (TextView) rootView.findViewById(id);
      if (tvCheckInClose == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvCheckInCounter;
      TextView tvCheckInCounter = (TextView) rootView.findViewById(id);
      if (tvCheckInCounter == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDepartDate;
      TextView tvDepartDate = (TextView) rootView.findViewById(id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEndNameFull;
      TextView tvEndNameFull = (TextView) rootView.findViewById(id);
      if (tvEndNameFull == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEndNameShort;
      TextView tvEndNameShort = (TextView) rootView.findViewById(id);
      if (tvEndNameShort == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExFromCurrency;
      TextView tvExFromCurrency = (TextView) rootView.findViewById(id);
      if (tvExFromCurrency == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExFromRates;
      TextView tvExFromRates = (TextView) rootView.findViewById(id);
      if (tvExFromRates == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExFromRatesDt;
      TextView tvExFromRatesDt = (TextView) rootView.findViewById(id);
      if (tvExFromRatesDt == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExToCurrency;
      TextView tvExToCurrency = (TextView) rootView.findViewById(id);
      if (tvExToCurrency == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExToRates;
      TextView tvExToRates = (TextView) rootView.findViewById(id);
      if (tvExToRates == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExToRatesDt;
      TextView tvExToRatesDt = (TextView) rootView.findViewById(id);
      if (tvExToRatesDt == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightFromTime;
      TextView tvFlightFromTime = (TextView) rootView.findViewById(id);
      if (tvFlightFromTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightNumber;
      TextView tvFlightNumber = (TextView) rootView.findViewById(id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightSense;
      TextView tvFlightSense = (TextView) rootView.findViewById(id);
      if (tvFlightSense == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightToTime;
      TextView tvFlightToTime = (TextView) rootView.findViewById(id);
      if (tvFlightToTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvGateClose;
      TextView tvGateClose = (TextView) rootView.findViewById(id);
      if (tvGateClose == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvRealFeel;
      TextView tvRealFeel = (TextView) rootView.findViewById(id);
      if (tvRealFeel == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvSeatNumber;
      TextView tvSeatNumber = (TextView) rootView.findViewById(id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvSeqNumber;
      TextView tvSeqNumber = (TextView) rootView.findViewById(id);
      if (tvSeqNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStartNameFull;
      TextView tvStartNameFull = (TextView) rootView.findViewById(id);
      if (tvStartNameFull == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStartNameShort;
      TextView tvStartNameShort = (TextView) rootView.findViewById(id);
      if (tvStartNameShort == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTempMain;
      TextView tvTempMain = (TextView) rootView.findViewById(id);
      if (tvTempMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvUpdateDate;
      TextView tvUpdateDate = (TextView) rootView.findViewById(id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvWeatherDayNight;
      TextView tvWeatherDayNight = (TextView) rootView.findViewById(id);
      if (tvWeatherDayNight == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvWeatherNationTo;
      TextView tvWeatherNationTo = (TextView) rootView.findViewById(id);
      if (tvWeatherNationTo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvWind;
      TextView tvWind = (TextView) rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvWtName;
      TextView tvWtName = (TextView) rootView.findViewById(id);
      if (tvWtName == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast to ConstraintLayout
      // here, so a root of another class fails with ClassCastException even though all child views
      // were found.
      return new ActivityFightDetailBinding((ConstraintLayout) rootView, blockExChangeRate,
          blockExDetail, blockExNoDetail, blockMain, blockMainWeather, blockWeather, btnAddFight,
          btnCardWeather, btnFightTracker, btnNavigation, btnRefreshUpdate, btnRemoveFight,
          binding_flightArrivalDetailBlock, flightDepartureDetailBlock, binding_include,
          ivAirlineImg, ivExFromLogo, ivExNoDetailLogo, ivExNoDetailText, ivExToLogo, ivLine1,
          ivLine2, ivLine3, ivLogoPlaneSense, ivWeather, rvListExRatesBank, rvTimeWind, rvWeekTemp,
          swipeRefresh, tvAirQuality, tvBoardingGate, tvBoardingTime, tvCheckInClose,
          tvCheckInCounter, tvDepartDate, tvEndNameFull, tvEndNameShort, tvExFromCurrency,
          tvExFromRates, tvExFromRatesDt, tvExToCurrency, tvExToRates, tvExToRatesDt,
          tvFlightFromTime, tvFlightNumber, tvFlightSense, tvFlightToTime, tvGateClose, tvRealFeel,
          tvSeatNumber, tvSeqNumber, tvStartNameFull, tvStartNameShort, tvTempMain, tvUpdateDate,
          tvWeatherDayNight, tvWeatherNationTo, tvWind, tvWtName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry. For example, if tvWind was the first view not found, id still holds
    // the tvWind id and the message ends in the package name followed by :id/tvWind. An id unknown
    // to the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
