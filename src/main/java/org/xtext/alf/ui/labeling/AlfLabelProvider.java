/*
 * Labels for Alf model objects come only from the inherited defaults. The constructor hands the
 * injected EMF adapter-factory label provider to the superclass.
 */
package org.xtext.alf.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for EObjects.
 */
public class AlfLabelProvider extends DefaultEObjectLabelProvider {

	@Inject
	public AlfLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}

}
