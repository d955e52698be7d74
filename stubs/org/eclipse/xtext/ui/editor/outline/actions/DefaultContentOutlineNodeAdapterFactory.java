package org.eclipse.xtext.ui.editor.outline.actions;

/** Stand-in for Xtext 1.0's default adapter factory for outline nodes: it adapts nothing. */
public class DefaultContentOutlineNodeAdapterFactory implements IContentOutlineNodeAdapterFactory {

	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		return null;
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[0];
	}
}
