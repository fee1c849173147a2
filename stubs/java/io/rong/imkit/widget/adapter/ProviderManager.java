// Stand-in for RongCloud IM kit (io.rong.imkit.widget.adapter.ProviderManager), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

/** Makes and fills the rows of a list of T. */
public abstract class ProviderManager<T> {

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(ViewHolder holder, T item);
}
