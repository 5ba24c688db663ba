/*
 * Hosts the expose contact section: inflates its layout into itself, wraps it in a binding, and
 * keeps the realtor logic plus an optional header view that callers set later.
 */
package at.is24.mobile.expose.section.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import at.is24.android.R;
import at.is24.mobile.contact.realtor.ContactHeaderRealtorView;
import at.is24.mobile.contact.realtor.ContactRealtorLogic;
import at.is24.mobile.expose.SectionViewCommons;
import at.is24.mobile.expose.databinding.ExposeSectionContactBinding;

import kotlin.LazyKt__LazyKt;

public final class ContactSectionViewStub extends SectionViewCommons {
    public final ExposeSectionContactBinding binding;
    /**
     * Starts null and changes only through setContactHeader.
     */
    public ContactHeaderRealtorView contactHeader;
    public final ContactRealtorLogic presenter;

    public ContactSectionViewStub(Context context, ContactRealtorLogic presenter) {
        super(context);
        LazyKt__LazyKt.checkNotNullParameter(context, "context");
        LazyKt__LazyKt.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        // Inflated with attachToRoot false so layout params come from this parent, then added by
        // hand; the null check after addView guards the binding, which takes the same view for
        // both of its view arguments.
        View inflate = LayoutInflater.from(context).inflate(R.layout.expose_section_contact, this, false);
        addView(inflate);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new ExposeSectionContactBinding((FrameLayout) inflate, (FrameLayout) inflate, 0);
    }

    public final ContactHeaderRealtorView getContactHeader() {
        return this.contactHeader;
    }

    public final void setContactHeader(ContactHeaderRealtorView contactHeaderRealtorView) {
        this.contactHeader = contactHeaderRealtorView;
    }
}
