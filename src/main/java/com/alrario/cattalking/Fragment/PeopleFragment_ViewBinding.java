/*
 * Connects the fragment's annotated view fields to views found in a source view, and later
 * disconnects them. The constructor looks up each id, checks its class and writes the result into
 * the matching package-visible field of the target. unbind sets every one of those fields back to
 * null and drops the target reference. Calls must come in order: construct once, then unbind at
 * most once, since a second unbind finds target already null and throws.
 */
package com.alrario.cattalking.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrario.cattalking.R;

public class PeopleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private PeopleFragment target;

  /**
   * Every lookup is required: findRequiredViewAsType throws when the id is absent from source or
   * the view is not of the given class, and the quoted field description goes into that error
   * message. A layout change that removes or retypes any of these ids therefore fails here, at
   * binding time, rather than later on a null field.
   */
  public PeopleFragment_ViewBinding(PeopleFragment target, View source) {
    this.target = target;

    target.btnPep = Utils.findRequiredViewAsType(source, R.id.btn_pep, "field 'btnPep'", Button.class);
    target.btnDog = Utils.findRequiredViewAsType(source, R.id.btn_dog, "field 'btnDog'", Button.class);
    target.dogText1 = Utils.findRequiredViewAsType(source, R.id.dogText1, "field 'dogText1'", TextView.class);
    target.dogText2 = Utils.findRequiredViewAsType(source, R.id.dogText2, "field 'dogText2'", TextView.class);
    target.dogText3 = Utils.findRequiredViewAsType(source, R.id.dogText3, "field 'dogText3'", TextView.class);
    target.dogText4 = Utils.findRequiredViewAsType(source, R.id.dogText4, "field 'dogText4'", TextView.class);
    target.dogText5 = Utils.findRequiredViewAsType(source, R.id.dogText5, "field 'dogText5'", TextView.class);
    target.dogText6 = Utils.findRequiredViewAsType(source, R.id.dogText6, "field 'dogText6'", TextView.class);
    target.catRela = Utils.findRequiredViewAsType(source, R.id.catRela, "field 'catRela'", RelativeLayout.class);
    target.cat = Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", TextView.class);
    target.dogRela = Utils.findRequiredViewAsType(source, R.id.dogRela, "field 'dogRela'", RelativeLayout.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", RelativeLayout.class);
    target.dogName = Utils.findRequiredViewAsType(source, R.id.dogName, "field 'dogName'", RelativeLayout.class);
    target.dog = Utils.findRequiredViewAsType(source, R.id.dog, "field 'dog'", TextView.class);
    target.catText1 = Utils.findRequiredViewAsType(source, R.id.catText1, "field 'catText1'", TextView.class);
    target.catText2 = Utils.findRequiredViewAsType(source, R.id.catText2, "field 'catText2'", TextView.class);
    target.speekPeo = Utils.findRequiredViewAsType(source, R.id.speekPeo, "field 'speekPeo'", ImageView.class);
    target.finishspeekPeo = Utils.findRequiredViewAsType(source, R.id.finishspeekPeo, "field 'finishspeekPeo'", ImageView.class);
    target.finishTextPeo = Utils.findRequiredViewAsType(source, R.id.finishTextPeo, "field 'finishTextPeo'", TextView.class);
    target.finishspeekDog = Utils.findRequiredViewAsType(source, R.id.finishspeekDog, "field 'finishspeekDog'", ImageView.class);
    target.finishTextDog = Utils.findRequiredViewAsType(source, R.id.finishTextDog, "field 'finishTextDog'", TextView.class);
    target.speakDog = Utils.findRequiredViewAsType(source, R.id.speakDog, "field 'speakDog'", ImageView.class);
    target.speekCat = Utils.findRequiredViewAsType(source, R.id.speekCat, "field 'speekCat'", ImageView.class);
    target.finishspeekCat = Utils.findRequiredViewAsType(source, R.id.finishspeekCat, "field 'finishspeekCat'", ImageView.class);
    target.finishTextCat = Utils.findRequiredViewAsType(source, R.id.finishTextCat, "field 'finishTextCat'", TextView.class);
    target.catSpeek = Utils.findRequiredViewAsType(source, R.id.catSpeek, "field 'catSpeek'", Button.class);
    target.dogPeo = Utils.findRequiredViewAsType(source, R.id.dogPeo, "field 'dogPeo'", RelativeLayout.class);
    target.catText3 = Utils.findRequiredViewAsType(source, R.id.catText3, "field 'catText3'", TextView.class);
    target.speekPeocat = Utils.findRequiredViewAsType(source, R.id.speekPeocat, "field 'speekPeocat'", ImageView.class);
    target.finishspeekPeocat = Utils.findRequiredViewAsType(source, R.id.finishspeekPeocat, "field 'finishspeekPeocat'", ImageView.class);
    target.finishTextPeocat = Utils.findRequiredViewAsType(source, R.id.finishTextPeocat, "field 'finishTextPeocat'", TextView.class);
    target.btnPepcat = Utils.findRequiredViewAsType(source, R.id.btn_pepcat, "field 'btnPepcat'", Button.class);
    target.dogText4cat = Utils.findRequiredViewAsType(source, R.id.dogText4cat, "field 'dogText4cat'", TextView.class);
    target.catPeo = Utils.findRequiredViewAsType(source, R.id.catPeo, "field 'catPeo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order, so adding a binding means
    // adding a line in both places.
    target.btnPep = null;
    target.btnDog = null;
    target.dogText1 = null;
    target.dogText2 = null;
    target.dogText3 = null;
    target.dogText4 = null;
    target.dogText5 = null;
    target.dogText6 = null;
    target.catRela = null;
    target.cat = null;
    target.dogRela = null;
    target.catName = null;
    target.dogName = null;
    target.dog = null;
    target.catText1 = null;
    target.catText2 = null;
    target.speekPeo = null;
    target.finishspeekPeo = null;
    target.finishTextPeo = null;
    target.finishspeekDog = null;
    target.finishTextDog = null;
    target.speakDog = null;
    target.speekCat = null;
    target.finishspeekCat = null;
    target.finishTextCat = null;
    target.catSpeek = null;
    target.dogPeo = null;
    target.catText3 = null;
    target.speekPeocat = null;
    target.finishspeekPeocat = null;
    target.finishTextPeocat = null;
    target.btnPepcat = null;
    target.dogText4cat = null;
    target.catPeo = null;
  }
}
