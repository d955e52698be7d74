package org.xtext.alf.ui.outline;

import org.eclipse.xtext.ui.editor.outline.actions.DefaultContentOutlineNodeAdapterFactory;

/**
 * Outline node adapter factory that offers no adapter types.
 */
public class AlfOutlineNodeAdapterFactory extends DefaultContentOutlineNodeAdapterFactory {
	/**
	 * An empty array, so outline nodes offer no adapter types. One shared instance is enough
	 * because a zero-length array cannot be changed.
	 */
	private static final Class<?>[] types = new Class[]{};
	
	public Class<?>[] getAdapterList() {
		return types;
	}
}
