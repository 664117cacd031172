/*
 * Empty class whose only content is the @BindingBuildInfo annotation.
 */
package com.torvetor.mods;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
