/*
 * Empty abstract subclass of AppCompatActivity that adds no fields, methods or behaviour of its
 * own.
 */
package me.renratia.s1next.view.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
