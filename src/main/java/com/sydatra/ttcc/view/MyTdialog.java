/*
 * BaseDialog subclass whose onCreate adds nothing to the base behavior.
 */
package com.sydatra.ttcc.view;

import android.os.Bundle;

import unnamed.BaseDialog;

public class MyTdialog extends BaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
