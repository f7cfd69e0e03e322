/*
 * Creates data-binding objects for the app's layout files, and answers reverse lookups by layout
 * tag and by variable id. A resource id from R.layout is first turned into a dense local number
 * from 1 to 55 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then requires the root view to
 * carry a tag and picks one of two helper methods by splitting those numbers into blocks of 50.
 * The chosen helper compares the tag with the exact string expected for that layout before it
 * constructs the layout's binding class. Two nested tables, loaded on first use, map tag strings
 * back to resource ids and small variable ids to their names. The constants, both lookup tables
 * and the helper cases must all be kept in step for each layout.
 */
package com.jaltato.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.databinding.ActivityLoginBindingImpl;
import com.jaltato.customer.databinding.ActivitySignUpBindingImpl;
import com.jaltato.customer.databinding.BottomSheetAdminPackageSearchBindingImpl;
import com.jaltato.customer.databinding.BottomSheetAdminShipmentStatusBindingImpl;
import com.jaltato.customer.databinding.BottomSheetCreateCustomerBindingImpl;
import com.jaltato.customer.databinding.BottomSheetCreateUserBindingImpl;
import com.jaltato.customer.databinding.BottomSheetDatePickerBindingImpl;
import com.jaltato.customer.databinding.BottomSheetNotificationsBindingImpl;
import com.jaltato.customer.databinding.BottomSheetProfileBindingImpl;
import com.jaltato.customer.databinding.BottomSheetShipmentStatusBindingImpl;
import com.jaltato.customer.databinding.BottomSheetShipmentTrackBindingImpl;
import com.jaltato.customer.databinding.BottomSheetUserTypeBindingImpl;
import com.jaltato.customer.databinding.DialogAddNoteBindingImpl;
import com.jaltato.customer.databinding.DialogAdminChangePackageStatusBindingImpl;
import com.jaltato.customer.databinding.DialogAdminEditPasswordBindingImpl;
import com.jaltato.customer.databinding.DialogAdminPostponePackageBindingImpl;
import com.jaltato.customer.databinding.DialogConfirmActionBindingImpl;
import com.jaltato.customer.databinding.DialogCreateAddressBindingImpl;
import com.jaltato.customer.databinding.DialogDeliverMassReportBindingImpl;
import com.jaltato.customer.databinding.DialogEditCodBindingImpl;
import com.jaltato.customer.databinding.DialogEditPasswordBindingImpl;
import com.jaltato.customer.databinding.DialogEditProfileBindingImpl;
import com.jaltato.customer.databinding.DialogForceUpdateBindingImpl;
import com.jaltato.customer.databinding.DialogPhoneTypeBindingImpl;
import com.jaltato.customer.databinding.DialogResolveFailedMessagesBindingImpl;
import com.jaltato.customer.databinding.DialogResolveFailedShipmentBindingImpl;
import com.jaltato.customer.databinding.DialogSenderAddressesBindingImpl;
import com.jaltato.customer.databinding.EditTextJaltatoBindingImpl;
import com.jaltato.customer.databinding.FragmentAddShipmentBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminAddShipmentBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminReportsBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminShipmentsBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminSummaryBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminUsersBindingImpl;
import com.jaltato.customer.databinding.FragmentProfileBindingImpl;
import com.jaltato.customer.databinding.FragmentReportsBindingImpl;
import com.jaltato.customer.databinding.FragmentShipmentsBindingImpl;
import com.jaltato.customer.databinding.FragmentSummaryBindingImpl;
import com.jaltato.customer.databinding.IconCircularPackageBindingImpl;
import com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBindingImpl;
import com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBindingImpl;
import com.jaltato.customer.databinding.ItemAdminShipmentBindingImpl;
import com.jaltato.customer.databinding.ItemCodCustomerBindingImpl;
import com.jaltato.customer.databinding.ItemCustomerBindingImpl;
import com.jaltato.customer.databinding.ItemDashboardEntryBindingImpl;
import com.jaltato.customer.databinding.ItemDashboardSubentryBindingImpl;
import com.jaltato.customer.databinding.ItemPackagePropertyBindingImpl;
import com.jaltato.customer.databinding.ItemParcelTypeBindingImpl;
import com.jaltato.customer.databinding.ItemRadioButtonBindingImpl;
import com.jaltato.customer.databinding.ItemReportPackageBindingImpl;
import com.jaltato.customer.databinding.ItemSenderAddressBindingImpl;
import com.jaltato.customer.databinding.ItemShipmentBindingImpl;
import com.jaltato.customer.databinding.ItemShipmentFailureNoteBindingImpl;
import com.jaltato.customer.databinding.ItemUserBindingImpl;
import com.jaltato.customer.databinding.ShapeLocationBubbleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once by a static initializer, so all
 * instances share the same lookups. collectDependencies adds the library's base adapters mapper
 * alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 55, in the order the layouts are
   * listed. 0 is left unused because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * "not one of these layouts". Dispatch in getDataBinder depends on the values, not the names:
   * numbers 1 to 50 go to internalGetViewDataBinding0 and 51 to 55 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSIGNUP = 2;

  private static final int LAYOUT_BOTTOMSHEETADMINPACKAGESEARCH = 3;

  private static final int LAYOUT_BOTTOMSHEETADMINSHIPMENTSTATUS = 4;

  private static final int LAYOUT_BOTTOMSHEETCREATECUSTOMER = 5;

  private static final int LAYOUT_BOTTOMSHEETCREATEUSER = 6;

  private static final int LAYOUT_BOTTOMSHEETDATEPICKER = 7;

  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONS = 8;

  private static final int LAYOUT_BOTTOMSHEETPROFILE = 9;

  private static final int LAYOUT_BOTTOMSHEETSHIPMENTSTATUS = 10;

  private static final int LAYOUT_BOTTOMSHEETSHIPMENTTRACK = 11;

  private static final int LAYOUT_BOTTOMSHEETUSERTYPE = 12;

  private static final int LAYOUT_DIALOGADDNOTE = 13;

  private static final int LAYOUT_DIALOGADMINCHANGEPACKAGESTATUS = 14;

  private static final int LAYOUT_DIALOGADMINEDITPASSWORD = 15;

  private static final int LAYOUT_DIALOGADMINPOSTPONEPACKAGE = 16;

  private static final int LAYOUT_DIALOGCONFIRMACTION = 17;

  private static final int LAYOUT_DIALOGCREATEADDRESS = 18;

  private static final int LAYOUT_DIALOGDELIVERMASSREPORT = 19;

  private static final int LAYOUT_DIALOGEDITCOD = 20;

  private static final int LAYOUT_DIALOGEDITPASSWORD = 21;

  private static final int LAYOUT_DIALOGEDITPROFILE = 22;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 23;

  private static final int LAYOUT_DIALOGPHONETYPE = 24;

  private static final int LAYOUT_DIALOGRESOLVEFAILEDMESSAGES = 25;

  private static final int LAYOUT_DIALOGRESOLVEFAILEDSHIPMENT = 26;

  private static final int LAYOUT_DIALOGSENDERADDRESSES = 27;

  private static final int LAYOUT_EDITTEXTJALTATO = 28;

  private static final int LAYOUT_FRAGMENTADDSHIPMENT = 29;

  private static final int LAYOUT_FRAGMENTADMINADDSHIPMENT = 30;

  private static final int LAYOUT_FRAGMENTADMINREPORTS = 31;

  private static final int LAYOUT_FRAGMENTADMINSHIPMENTS = 32;

  private static final int LAYOUT_FRAGMENTADMINSUMMARY = 33;

  private static final int LAYOUT_FRAGMENTADMINUSERS = 34;

  private static final int LAYOUT_FRAGMENTPROFILE = 35;

  private static final int LAYOUT_FRAGMENTREPORTS = 36;

  private static final int LAYOUT_FRAGMENTSHIPMENTS = 37;

  private static final int LAYOUT_FRAGMENTSUMMARY = 38;

  private static final int LAYOUT_ICONCIRCULARPACKAGE = 39;

  private static final int LAYOUT_ITEMADDSHIPMENTSECTIONTITLE = 40;

  private static final int LAYOUT_ITEMADDSHIPMENTSECTIONTITLEDARK = 41;

  private static final int LAYOUT_ITEMADMINSHIPMENT = 42;

  private static final int LAYOUT_ITEMCODCUSTOMER = 43;

  private static final int LAYOUT_ITEMCUSTOMER = 44;

  private static final int LAYOUT_ITEMDASHBOARDENTRY = 45;

  private static final int LAYOUT_ITEMDASHBOARDSUBENTRY = 46;

  private static final int LAYOUT_ITEMPACKAGEPROPERTY = 47;

  private static final int LAYOUT_ITEMPARCELTYPE = 48;

  private static final int LAYOUT_ITEMRADIOBUTTON = 49;

  private static final int LAYOUT_ITEMREPORTPACKAGE = 50;

  private static final int LAYOUT_ITEMSENDERADDRESS = 51;

  private static final int LAYOUT_ITEMSHIPMENT = 52;

  private static final int LAYOUT_ITEMSHIPMENTFAILURENOTE = 53;

  private static final int LAYOUT_ITEMUSER = 54;

  /**
   * This is the highest local number, and it equals the number of layouts, which is also the
   * capacity given to both lookup tables. A layout added after it would take 56.
   */
  private static final int LAYOUT_SHAPELOCATIONBUBBLE = 55;

  /**
   * Turns an R.layout resource id into the dense local number above. Resource ids are large and
   * sparse, so a SparseIntArray keyed by them avoids boxing and finds keys by binary search. The
   * 55 is only an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each R.layout id must appear here exactly once, because a second put for the same id
    // overwrites the earlier mapping. A layout left out of this block makes both getDataBinder
    // overloads return null for it, even if a helper has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_admin_package_search, LAYOUT_BOTTOMSHEETADMINPACKAGESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_admin_shipment_status, LAYOUT_BOTTOMSHEETADMINSHIPMENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_create_customer, LAYOUT_BOTTOMSHEETCREATECUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_create_user, LAYOUT_BOTTOMSHEETCREATEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_date_picker, LAYOUT_BOTTOMSHEETDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_notifications, LAYOUT_BOTTOMSHEETNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_profile, LAYOUT_BOTTOMSHEETPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_shipment_status, LAYOUT_BOTTOMSHEETSHIPMENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_shipment_track, LAYOUT_BOTTOMSHEETSHIPMENTTRACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.bottom_sheet_user_type, LAYOUT_BOTTOMSHEETUSERTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_admin_change_package_status, LAYOUT_DIALOGADMINCHANGEPACKAGESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_admin_edit_password, LAYOUT_DIALOGADMINEDITPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_admin_postpone_package, LAYOUT_DIALOGADMINPOSTPONEPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_confirm_action, LAYOUT_DIALOGCONFIRMACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_create_address, LAYOUT_DIALOGCREATEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_deliver_mass_report, LAYOUT_DIALOGDELIVERMASSREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_edit_cod, LAYOUT_DIALOGEDITCOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_edit_password, LAYOUT_DIALOGEDITPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_phone_type, LAYOUT_DIALOGPHONETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_resolve_failed_messages, LAYOUT_DIALOGRESOLVEFAILEDMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_resolve_failed_shipment, LAYOUT_DIALOGRESOLVEFAILEDSHIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.dialog_sender_addresses, LAYOUT_DIALOGSENDERADDRESSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.edit_text_jaltato, LAYOUT_EDITTEXTJALTATO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_add_shipment, LAYOUT_FRAGMENTADDSHIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_admin_add_shipment, LAYOUT_FRAGMENTADMINADDSHIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_admin_reports, LAYOUT_FRAGMENTADMINREPORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_admin_shipments, LAYOUT_FRAGMENTADMINSHIPMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_admin_summary, LAYOUT_FRAGMENTADMINSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_admin_users, LAYOUT_FRAGMENTADMINUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_shipments, LAYOUT_FRAGMENTSHIPMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.icon_circular_package, LAYOUT_ICONCIRCULARPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_add_shipment_section_title, LAYOUT_ITEMADDSHIPMENTSECTIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_add_shipment_section_title_dark, LAYOUT_ITEMADDSHIPMENTSECTIONTITLEDARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_admin_shipment, LAYOUT_ITEMADMINSHIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_cod_customer, LAYOUT_ITEMCODCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_customer, LAYOUT_ITEMCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_dashboard_entry, LAYOUT_ITEMDASHBOARDENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_dashboard_subentry, LAYOUT_ITEMDASHBOARDSUBENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_package_property, LAYOUT_ITEMPACKAGEPROPERTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_parcel_type, LAYOUT_ITEMPARCELTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_report_package, LAYOUT_ITEMREPORTPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_sender_address, LAYOUT_ITEMSENDERADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_shipment, LAYOUT_ITEMSHIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_shipment_failure_note, LAYOUT_ITEMSHIPMENTFAILURENOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.item_user, LAYOUT_ITEMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaltato.customer.R.layout.shape_location_bubble, LAYOUT_SHAPELOCATIONBUBBLE);
  }

  /**
   * Builds the binding for a layout inflated with a single root view, in three steps. It maps the
   * resource id to a local number, checks that the view has a tag, and calls the helper for that
   * number's block, which matches the tag and constructs the binding. An unknown layout id returns
   * null without reading the view. A known id with a null tag throws RuntimeException. A known id
   * whose tag is not the expected string throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 from SparseIntArray.get, and the check below turns
    // that into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views from layouts this mapper
      // does not know are never required to carry one.
      final Object tag = view.getTag();
      // The tag is required because each helper compares it with the expected string. A null tag
      // fails here with RuntimeException, which keeps that case apart from the
      // IllegalArgumentException for a wrong non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: LAYOUT_ITEMREPORTPACKAGE is 50, so (50 - 1) / 50 = 0 and the first helper runs.
      // LAYOUT_ITEMSENDERADDRESS is 51, so (51 - 1) / 50 = 1 and the second helper runs. With
      // local numbers from 1 to 55 the index is only ever 0 or 1, so these two cases cover every
      // known layout.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout. It is also reached when the chosen helper has no case for the
    // local number, because each helper's switch falls through to null. A layout numbered here but
    // missing from its helper therefore yields null rather than an exception.
    return null;
  }

  /**
   * Version for a layout whose root is given as an array of views. A null or empty array returns
   * null. Otherwise the layout is looked up the same way, and for a known layout the first view
   * must carry a tag. Every path that gets past these checks returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 for an id that is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_user_0" to its R.layout id. A null tag
   * and an unknown tag both give 0, so a caller cannot tell them apart. The first non-null call
   * triggers loading of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a missing Integer straight to int would throw
    // NullPointerException. Example: "layout/unknown_0" gets null from the map and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a small variable id from InnerBrLookup. Ids 0 to 8 are mapped. Any other
   * id, including a negative one, gives null, because SparseArray.get returns null for a missing
   * key. The first call triggers loading of the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult together with this one. A new list and a new mapper
   * instance are created on every call, and the list is sized for its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library's base adapters mapper has the same
    // simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag string, compared with equals
   * on the string side, so a tag that is not a String also fails. A mismatch throws
   * IllegalArgumentException naming the layout and the received tag. A number without a case falls
   * through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
        // Example: a login view tagged "layout/activity_login_0" arrives here with internalId 1
        // and gets an ActivityLoginBindingImpl. The same view tagged "layout/activity_login_1"
        // would throw instead.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The tag cannot be null here, because getDataBinder already rejected null tags. The
          // message therefore always shows the tag that was actually found.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADMINPACKAGESEARCH: {
          if ("layout/bottom_sheet_admin_package_search_0".equals(tag)) {
            return new BottomSheetAdminPackageSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_admin_package_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADMINSHIPMENTSTATUS: {
          if ("layout/bottom_sheet_admin_shipment_status_0".equals(tag)) {
            return new BottomSheetAdminShipmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_admin_shipment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREATECUSTOMER: {
          if ("layout/bottom_sheet_create_customer_0".equals(tag)) {
            return new BottomSheetCreateCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREATEUSER: {
          if ("layout/bottom_sheet_create_user_0".equals(tag)) {
            return new BottomSheetCreateUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_user is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDATEPICKER: {
          if ("layout/bottom_sheet_date_picker_0".equals(tag)) {
            return new BottomSheetDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNOTIFICATIONS: {
          if ("layout/bottom_sheet_notifications_0".equals(tag)) {
            return new BottomSheetNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPROFILE: {
          if ("layout/bottom_sheet_profile_0".equals(tag)) {
            return new BottomSheetProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHIPMENTSTATUS: {
          if ("layout/bottom_sheet_shipment_status_0".equals(tag)) {
            return new BottomSheetShipmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_shipment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHIPMENTTRACK: {
          if ("layout/bottom_sheet_shipment_track_0".equals(tag)) {
            return new BottomSheetShipmentTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_shipment_track is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUSERTYPE: {
          if ("layout/bottom_sheet_user_type_0".equals(tag)) {
            return new BottomSheetUserTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDNOTE: {
          if ("layout/dialog_add_note_0".equals(tag)) {
            return new DialogAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMINCHANGEPACKAGESTATUS: {
          if ("layout/dialog_admin_change_package_status_0".equals(tag)) {
            return new DialogAdminChangePackageStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_admin_change_package_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMINEDITPASSWORD: {
          if ("layout/dialog_admin_edit_password_0".equals(tag)) {
            return new DialogAdminEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_admin_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMINPOSTPONEPACKAGE: {
          if ("layout/dialog_admin_postpone_package_0".equals(tag)) {
            return new DialogAdminPostponePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_admin_postpone_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMACTION: {
          if ("layout/dialog_confirm_action_0".equals(tag)) {
            return new DialogConfirmActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEADDRESS: {
          if ("layout/dialog_create_address_0".equals(tag)) {
            return new DialogCreateAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELIVERMASSREPORT: {
          if ("layout/dialog_deliver_mass_report_0".equals(tag)) {
            return new DialogDeliverMassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deliver_mass_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCOD: {
          if ("layout/dialog_edit_cod_0".equals(tag)) {
            return new DialogEditCodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_cod is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPASSWORD: {
          if ("layout/dialog_edit_password_0".equals(tag)) {
            return new DialogEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPROFILE: {
          if ("layout/dialog_edit_profile_0".equals(tag)) {
            return new DialogEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORCEUPDATE: {
          if ("layout/dialog_force_update_0".equals(tag)) {
            return new DialogForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONETYPE: {
          if ("layout/dialog_phone_type_0".equals(tag)) {
            return new DialogPhoneTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESOLVEFAILEDMESSAGES: {
          if ("layout/dialog_resolve_failed_messages_0".equals(tag)) {
            return new DialogResolveFailedMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolve_failed_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESOLVEFAILEDSHIPMENT: {
          if ("layout/dialog_resolve_failed_shipment_0".equals(tag)) {
            return new DialogResolveFailedShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolve_failed_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDERADDRESSES: {
          if ("layout/dialog_sender_addresses_0".equals(tag)) {
            return new DialogSenderAddressesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sender_addresses is invalid. Received: " + tag);
        }
        // The tag strings in these cases must match the keys in InnerLayoutIdLookup character for
        // character, or getLayoutId and getDataBinder disagree about the same layout.
        case  LAYOUT_EDITTEXTJALTATO: {
          if ("layout/edit_text_jaltato_0".equals(tag)) {
            return new EditTextJaltatoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_text_jaltato is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSHIPMENT: {
          if ("layout/fragment_add_shipment_0".equals(tag)) {
            return new FragmentAddShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINADDSHIPMENT: {
          if ("layout/fragment_admin_add_shipment_0".equals(tag)) {
            return new FragmentAdminAddShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_add_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINREPORTS: {
          if ("layout/fragment_admin_reports_0".equals(tag)) {
            return new FragmentAdminReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINSHIPMENTS: {
          if ("layout/fragment_admin_shipments_0".equals(tag)) {
            return new FragmentAdminShipmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_shipments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINSUMMARY: {
          if ("layout/fragment_admin_summary_0".equals(tag)) {
            return new FragmentAdminSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINUSERS: {
          if ("layout/fragment_admin_users_0".equals(tag)) {
            return new FragmentAdminUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPMENTS: {
          if ("layout/fragment_shipments_0".equals(tag)) {
            return new FragmentShipmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONCIRCULARPACKAGE: {
          if ("layout/icon_circular_package_0".equals(tag)) {
            return new IconCircularPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_circular_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDSHIPMENTSECTIONTITLE: {
          if ("layout/item_add_shipment_section_title_0".equals(tag)) {
            return new ItemAddShipmentSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_shipment_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDSHIPMENTSECTIONTITLEDARK: {
          if ("layout/item_add_shipment_section_title_dark_0".equals(tag)) {
            return new ItemAddShipmentSectionTitleDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_shipment_section_title_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMINSHIPMENT: {
          if ("layout/item_admin_shipment_0".equals(tag)) {
            return new ItemAdminShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_admin_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCODCUSTOMER: {
          if ("layout/item_cod_customer_0".equals(tag)) {
            return new ItemCodCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cod_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMER: {
          if ("layout/item_customer_0".equals(tag)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDENTRY: {
          if ("layout/item_dashboard_entry_0".equals(tag)) {
            return new ItemDashboardEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDSUBENTRY: {
          if ("layout/item_dashboard_subentry_0".equals(tag)) {
            return new ItemDashboardSubentryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_subentry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGEPROPERTY: {
          if ("layout/item_package_property_0".equals(tag)) {
            return new ItemPackagePropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARCELTYPE: {
          if ("layout/item_parcel_type_0".equals(tag)) {
            return new ItemParcelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parcel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOBUTTON: {
          if ("layout/item_radio_button_0".equals(tag)) {
            return new ItemRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
        }
        // This is the last case in this helper. 50 is the top of the first block, so a case for a
        // number of 51 or more placed in this switch would never be reached, because getDataBinder
        // sends those numbers to internalGetViewDataBinding1.
        case LAYOUT_ITEMREPORTPACKAGE: {
          if ("layout/item_report_package_0".equals(tag)) {
            return new ItemReportPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_package is invalid. Received: " + tag);
        }
    }
    // Every number from 1 to 50 has a case above. This return is only reached if a number is
    // routed here without a matching case.
    return null;
  }

  /**
   * Handles local numbers 51 to 55. The cases run from 55 down to 51, but case order in a switch
   * does not affect matching. Tag rules and exceptions are the same as in the first helper.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
        // A layout numbered 56 or higher, up to 100, would also belong in this switch, since (56 -
        // 1) / 50 = 1.
        case LAYOUT_SHAPELOCATIONBUBBLE: {
          if ("layout/shape_location_bubble_0".equals(tag)) {
            return new ShapeLocationBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shape_location_bubble is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSHIPMENTFAILURENOTE: {
          if ("layout/item_shipment_failure_note_0".equals(tag)) {
            return new ItemShipmentFailureNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipment_failure_note is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSHIPMENT: {
          if ("layout/item_shipment_0".equals(tag)) {
            return new ItemShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipment is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSENDERADDRESS: {
          if ("layout/item_sender_address_0".equals(tag)) {
            return new ItemSenderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sender_address is invalid. Received: " + tag);
        }
    }
    // Reached only for a number routed here that has none of the five cases above.
    return null;
  }

  /**
   * Maps the library's variable ids to the variable names used in the layouts. As a static nested
   * class, it is initialized by the JVM only when convertBrIdToString first reads sKeys, so the
   * table is built only when first needed.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 9 matches the nine entries, ids 0 to 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 holds the special name "_all". Ids 1 to 8 follow the variable names in alphabetical
      // order, so adding a name in the middle would shift the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundSrc");
      sKeys.put(2, "hintText");
      sKeys.put(3, "isCopyVisible");
      sKeys.put(4, "itemSrc");
      sKeys.put(5, "leadingDrawableSrc");
      sKeys.put(6, "textColor");
      sKeys.put(7, "titleText");
      sKeys.put(8, "trailingDrawableSrc");
    }
  }

  /**
   * Maps each tag string back to its R.layout id for getLayoutId. Every key follows the pattern
   * "layout/" plus the resource name plus "_0", which is the same string the helpers require. Like
   * InnerBrLookup, this table is loaded on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 55 up to 64 buckets, with a resize threshold of 48
     * at the default load factor of 0.75. Filling all 55 entries therefore causes one resize. The
     * number is a sizing hint only and does not limit the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Passing
      // getLayoutId's result to getDataBinder therefore reaches the matching binding. A duplicate
      // key would silently replace the earlier value.
      sKeys.put("layout/activity_login_0", com.jaltato.customer.R.layout.activity_login);
      sKeys.put("layout/activity_sign_up_0", com.jaltato.customer.R.layout.activity_sign_up);
      sKeys.put("layout/bottom_sheet_admin_package_search_0", com.jaltato.customer.R.layout.bottom_sheet_admin_package_search);
      sKeys.put("layout/bottom_sheet_admin_shipment_status_0", com.jaltato.customer.R.layout.bottom_sheet_admin_shipment_status);
      sKeys.put("layout/bottom_sheet_create_customer_0", com.jaltato.customer.R.layout.bottom_sheet_create_customer);
      sKeys.put("layout/bottom_sheet_create_user_0", com.jaltato.customer.R.layout.bottom_sheet_create_user);
      sKeys.put("layout/bottom_sheet_date_picker_0", com.jaltato.customer.R.layout.bottom_sheet_date_picker);
      sKeys.put("layout/bottom_sheet_notifications_0", com.jaltato.customer.R.layout.bottom_sheet_notifications);
      sKeys.put("layout/bottom_sheet_profile_0", com.jaltato.customer.R.layout.bottom_sheet_profile);
      sKeys.put("layout/bottom_sheet_shipment_status_0", com.jaltato.customer.R.layout.bottom_sheet_shipment_status);
      sKeys.put("layout/bottom_sheet_shipment_track_0", com.jaltato.customer.R.layout.bottom_sheet_shipment_track);
      sKeys.put("layout/bottom_sheet_user_type_0", com.jaltato.customer.R.layout.bottom_sheet_user_type);
      sKeys.put("layout/dialog_add_note_0", com.jaltato.customer.R.layout.dialog_add_note);
      sKeys.put("layout/dialog_admin_change_package_status_0", com.jaltato.customer.R.layout.dialog_admin_change_package_status);
      sKeys.put("layout/dialog_admin_edit_password_0", com.jaltato.customer.R.layout.dialog_admin_edit_password);
      sKeys.put("layout/dialog_admin_postpone_package_0", com.jaltato.customer.R.layout.dialog_admin_postpone_package);
      sKeys.put("layout/dialog_confirm_action_0", com.jaltato.customer.R.layout.dialog_confirm_action);
      sKeys.put("layout/dialog_create_address_0", com.jaltato.customer.R.layout.dialog_create_address);
      sKeys.put("layout/dialog_deliver_mass_report_0", com.jaltato.customer.R.layout.dialog_deliver_mass_report);
      sKeys.put("layout/dialog_edit_cod_0", com.jaltato.customer.R.layout.dialog_edit_cod);
      sKeys.put("layout/dialog_edit_password_0", com.jaltato.customer.R.layout.dialog_edit_password);
      sKeys.put("layout/dialog_edit_profile_0", com.jaltato.customer.R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_force_update_0", com.jaltato.customer.R.layout.dialog_force_update);
      sKeys.put("layout/dialog_phone_type_0", com.jaltato.customer.R.layout.dialog_phone_type);
      sKeys.put("layout/dialog_resolve_failed_messages_0", com.jaltato.customer.R.layout.dialog_resolve_failed_messages);
      sKeys.put("layout/dialog_resolve_failed_shipment_0", com.jaltato.customer.R.layout.dialog_resolve_failed_shipment);
      sKeys.put("layout/dialog_sender_addresses_0", com.jaltato.customer.R.layout.dialog_sender_addresses);
      sKeys.put("layout/edit_text_jaltato_0", com.jaltato.customer.R.layout.edit_text_jaltato);
      sKeys.put("layout/fragment_add_shipment_0", com.jaltato.customer.R.layout.fragment_add_shipment);
      sKeys.put("layout/fragment_admin_add_shipment_0", com.jaltato.customer.R.layout.fragment_admin_add_shipment);
      sKeys.put("layout/fragment_admin_reports_0", com.jaltato.customer.R.layout.fragment_admin_reports);
      sKeys.put("layout/fragment_admin_shipments_0", com.jaltato.customer.R.layout.fragment_admin_shipments);
      sKeys.put("layout/fragment_admin_summary_0", com.jaltato.customer.R.layout.fragment_admin_summary);
      sKeys.put("layout/fragment_admin_users_0", com.jaltato.customer.R.layout.fragment_admin_users);
      sKeys.put("layout/fragment_profile_0", com.jaltato.customer.R.layout.fragment_profile);
      sKeys.put("layout/fragment_reports_0", com.jaltato.customer.R.layout.fragment_reports);
      sKeys.put("layout/fragment_shipments_0", com.jaltato.customer.R.layout.fragment_shipments);
      sKeys.put("layout/fragment_summary_0", com.jaltato.customer.R.layout.fragment_summary);
      sKeys.put("layout/icon_circular_package_0", com.jaltato.customer.R.layout.icon_circular_package);
      sKeys.put("layout/item_add_shipment_section_title_0", com.jaltato.customer.R.layout.item_add_shipment_section_title);
      sKeys.put("layout/item_add_shipment_section_title_dark_0", com.jaltato.customer.R.layout.item_add_shipment_section_title_dark);
      sKeys.put("layout/item_admin_shipment_0", com.jaltato.customer.R.layout.item_admin_shipment);
      sKeys.put("layout/item_cod_customer_0", com.jaltato.customer.R.layout.item_cod_customer);
      sKeys.put("layout/item_customer_0", com.jaltato.customer.R.layout.item_customer);
      sKeys.put("layout/item_dashboard_entry_0", com.jaltato.customer.R.layout.item_dashboard_entry);
      sKeys.put("layout/item_dashboard_subentry_0", com.jaltato.customer.R.layout.item_dashboard_subentry);
      sKeys.put("layout/item_package_property_0", com.jaltato.customer.R.layout.item_package_property);
      sKeys.put("layout/item_parcel_type_0", com.jaltato.customer.R.layout.item_parcel_type);
      sKeys.put("layout/item_radio_button_0", com.jaltato.customer.R.layout.item_radio_button);
      sKeys.put("layout/item_report_package_0", com.jaltato.customer.R.layout.item_report_package);
      sKeys.put("layout/item_sender_address_0", com.jaltato.customer.R.layout.item_sender_address);
      sKeys.put("layout/item_shipment_0", com.jaltato.customer.R.layout.item_shipment);
      sKeys.put("layout/item_shipment_failure_note_0", com.jaltato.customer.R.layout.item_shipment_failure_note);
      sKeys.put("layout/item_user_0", com.jaltato.customer.R.layout.item_user);
      // This is the 55th entry, one for each layout constant. A new layout needs its own line here
      // as well as its constant, its INTERNAL_LAYOUT_ID_LOOKUP put and its helper case.
      sKeys.put("layout/shape_location_bubble_0", com.jaltato.customer.R.layout.shape_location_bubble);
    }
  }
}
