/*
 * Stand-in for the AutoSize library (me.jessyan.autosize), which no registry here serves: only
 * the members this app calls. An activity that implements this is adapted by its own size.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
