/*
 * Displays one boolean config as a row: the constructor finds the toggle and subtitle views once
 * and sets the row's click listener, and onBind fills both from a Config, with Chameleon supplying
 * the current value and subtitle.
 */
package at.is24.mobile.config.dev.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import at.is24.android.R;
import at.is24.mobile.search.SearchFormFragment$$ExternalSyntheticLambda0;

import com.valmelix.chameleon.Chameleon;
import com.valmelix.chameleon.Config;

import kotlin.LazyKt__LazyKt;

public final class BooleanConfigViewHolder extends ConfigViewHolder {
    public final Chameleon chameleon;

    public final CompoundButton toggle;

    public final TextView subtitle;

    public BooleanConfigViewHolder(View itemView, Chameleon chameleon) {
        super(itemView);
        this.chameleon = chameleon;
        View toggleView = itemView.findViewById(R.id.chameleon_title);
        // findViewById returns null when the layout lacks the id, so each lookup is checked before
        // it is cast.
        LazyKt__LazyKt.checkNotNullExpressionValue(toggleView, "findViewById(...)");
        this.toggle = (CompoundButton) toggleView;
        View subtitleView = itemView.findViewById(R.id.chameleon_subtitle);
        LazyKt__LazyKt.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitle = (TextView) subtitleView;
        itemView.setOnClickListener(new SearchFormFragment$$ExternalSyntheticLambda0(this, 1));
    }

    @Override
    public final void onBind(Config config) {
        LazyKt__LazyKt.checkNotNullParameter(config, "config");
        CompoundButton compoundButton = this.toggle;
        // The toggle keeps the bound Config as its tag, so code that holds only the view can tell
        // which config it shows.
        compoundButton.setTag(config);
        compoundButton.setText(config.getDescription());
        // The stored value must be a non-null Boolean: any other type throws ClassCastException,
        // and null throws NullPointerException on unboxing.
        compoundButton.setChecked(((Boolean) this.chameleon.get(config)).booleanValue());
        String subTitle = this.chameleon.subTitle(config);
        TextView textView = this.subtitle;
        textView.setText(subTitle);
    }
}
