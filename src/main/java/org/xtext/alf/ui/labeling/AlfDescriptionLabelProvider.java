package org.xtext.alf.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for resource descriptions.
 */
public class AlfDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
