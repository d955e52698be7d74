package org.eclipse.xtext.builder.builderState;

import org.eclipse.xtext.builder.clustering.CurrentDescriptions;

/** Stand-in for Xtext 1.0's shadowing resource descriptions: Xtext 2.10's CurrentDescriptions.ResourceSetAware. */
public class ShadowingResourceDescriptions extends CurrentDescriptions.ResourceSetAware {
}
