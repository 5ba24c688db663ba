/*
 * Keeps typed references to the realtor contact block's views: a ConstraintLayout root, editorial
 * and provider header wrappers, three click-to-reveal phone fields, a website text and a logo
 * image. The constructor only stores what it receives, and getRoot returns the root.
 */
package at.is24.mobile.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.contact.ContactEditorialPropertyInfoComposeWrapper;
import at.is24.mobile.contact.ContactProviderHeaderComposeWrapper;
import at.is24.mobile.ui.view.ClickToRevealTextView;

public final class ContactRealtorViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ContactEditorialPropertyInfoComposeWrapper editorialPropertyInfo;

    /**
     * Phone, fax and mobile share the ClickToRevealTextView type, so swapping their constructor
     * arguments compiles yet puts each number in the wrong view.
     */
    public final ClickToRevealTextView exposeImprintContactPhone;

    public final ClickToRevealTextView exposeImprintContactPhoneFax;

    public final ClickToRevealTextView exposeImprintContactPhoneMobile;

    public final TextView exposeImprintContactWebsite;

    public final ImageView exposeImprintRealtorLogo;

    public final ContactProviderHeaderComposeWrapper propertyProviderHeader;

    public ContactRealtorViewBinding(ConstraintLayout rootView, ContactEditorialPropertyInfoComposeWrapper editorialPropertyInfo, ClickToRevealTextView exposeImprintContactPhone, ClickToRevealTextView exposeImprintContactPhoneFax, ClickToRevealTextView exposeImprintContactPhoneMobile, TextView exposeImprintContactWebsite, ImageView exposeImprintRealtorLogo, ContactProviderHeaderComposeWrapper propertyProviderHeader) {
        this.rootView = rootView;
        this.editorialPropertyInfo = editorialPropertyInfo;
        this.exposeImprintContactPhone = exposeImprintContactPhone;
        this.exposeImprintContactPhoneFax = exposeImprintContactPhoneFax;
        this.exposeImprintContactPhoneMobile = exposeImprintContactPhoneMobile;
        this.exposeImprintContactWebsite = exposeImprintContactWebsite;
        this.exposeImprintRealtorLogo = exposeImprintRealtorLogo;
        this.propertyProviderHeader = propertyProviderHeader;
    }

    /**
     * Returns the same ConstraintLayout on every call, as the View that ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
