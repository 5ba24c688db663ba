/*
 * Gives the developer config list a RecyclerView row holder for its subclasses. Each subclass
 * fills the row's itemView for one Config in onBind, which the adapter calls when a row is shown
 * or reused.
 */
package at.is24.mobile.config.dev.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelix.chameleon.Config;

public abstract class ConfigViewHolder extends RecyclerView.ViewHolder {
  public ConfigViewHolder(final View itemView) {
    super(itemView);
  }

  public abstract void onBind(Config config);
}
