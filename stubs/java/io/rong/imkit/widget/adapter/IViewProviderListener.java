// Stand-in for RongCloud IM kit (io.rong.imkit.widget.adapter.IViewProviderListener), not the vendor's
// code: written from the app's calls (the app's message providers receive it and call nothing on it).
package io.rong.imkit.widget.adapter;

/** The list that hosts a row provider's views. */
public interface IViewProviderListener<T> {
}
