/*
 * Looks up every view of the company profile form by id and stores it in the activity's fields;
 * the lookup throws at once if a required id is missing or its view has the wrong class. The
 * twelve ids in CLICK_IDS share one debounced listener, which passes the tapped view to
 * target.setClick, so the activity tells the views apart by the view it receives. unbind nulls
 * those fields and detaches the listeners. It may run at most once; a second call throws.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the company profile form of CompanyInfoActivity and routes its pickers, photos and submit
 * to setClick.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Ids that get the shared click listener. The order of this array fixes each view's slot in
   * clickViews. ll_choose appears only here and has no field on the activity, while the other ids
   * here are also bound as fields below.
   */
  private static final int[] CLICK_IDS = {R.id.tv_industry, R.id.tv_money, R.id.tv_company_type, R.id.tv_company_scale,
          R.id.riv_header, R.id.riv_license, R.id.tvSubmit, R.id.edt_address, R.id.iv_front, R.id.iv_back,
          R.id.ll_choose, R.id.iv_hold};

  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private CompanyInfoActivity target;
  /**
   * Parallel to CLICK_IDS: slot i holds the view found for CLICK_IDS[i]. unbind needs this
   * reference to remove the listener, because by then the activity's fields are already null.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  /**
   * Searches the activity's decor view, so every id is looked up across the whole window. The
   * content view must already be set, or the required lookups throw.
   */
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The quoted string passed with each lookup only names
   * the field or method in the exception raised when the id is missing or its view is the wrong
   * class.
   */
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    // riv_header and the other ids that are both fields and click targets are looked up twice:
    // once here for the field and once in the loop below for the listener.
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.edt_company_name = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edt_company_name'", EditText.class);
    target.edt_company_abbr = Utils.findRequiredViewAsType(source, R.id.edt_company_abbr, "field 'edt_company_abbr'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtContactMobile = Utils.findRequiredViewAsType(source, R.id.edt_contact_mobile, "field 'edtContactMobile'", EditText.class);
    target.edt_company_code = Utils.findRequiredViewAsType(source, R.id.edt_company_code, "field 'edt_company_code'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.edt_contact_wechat = Utils.findRequiredViewAsType(source, R.id.edt_contact_wechat, "field 'edt_contact_wechat'", EditText.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.tv_company_scale = Utils.findRequiredViewAsType(source, R.id.tv_company_scale, "field 'tv_company_scale'", TextView.class);
    target.riv_license = Utils.findRequiredViewAsType(source, R.id.riv_license, "field 'riv_license'", RoundedImageView.class);
    target.edt_com_intro = Utils.findRequiredViewAsType(source, R.id.edt_com_intro, "field 'edt_com_intro'", EditText.class);
    target.edt_web = Utils.findRequiredViewAsType(source, R.id.edt_web, "field 'edt_web'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tvIng, "field 'tvIng'", TextView.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", TextView.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", RoundedImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RoundedImageView.class);
    target.tv_choose_pos = Utils.findRequiredViewAsType(source, R.id.tv_choose_pos, "field 'tv_choose_pos'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.iv_hold = Utils.findRequiredViewAsType(source, R.id.iv_hold, "field 'iv_hold'", RoundedImageView.class);
    target.right_title = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right_title'", TextView.class);
    // One listener instance serves all twelve views. The debouncing drops a second tap that
    // arrives before clicks are re-enabled, so a quick double tap reaches setClick only once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The message names setClick rather than a field, so a missing click id reports that the
      // method binding failed.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'setClick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  /**
   * Clears the fields first and the listeners after. Once this runs, the activity's view fields
   * are null, so any later code in the activity that touches them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of working on cleared
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_header = null;
    target.rv_tag = null;
    target.edt_company_name = null;
    target.edt_company_abbr = null;
    target.edtEmail = null;
    target.edtContactMobile = null;
    target.edt_company_code = null;
    target.edtContact = null;
    target.edt_contact_wechat = null;
    target.tv_industry = null;
    target.tv_money = null;
    target.tv_company_type = null;
    target.tv_company_scale = null;
    target.riv_license = null;
    target.edt_com_intro = null;
    target.edt_web = null;
    target.tvSubmit = null;
    target.tvIng = null;
    target.edt_address = null;
    target.ivFront = null;
    target.ivBack = null;
    target.tv_choose_pos = null;
    target.rvPic = null;
    target.iv_hold = null;
    target.right_title = null;

    // Each listener captures target. Removing it drops the view's path back to the activity, and
    // nulling the slot leaves the array at twelve entries with all of them empty.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
