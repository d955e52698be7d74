package org.eclipse.xtext.ui.editor.outline.actions;

import org.eclipse.core.runtime.IAdapterFactory;

/** Stand-in for Xtext 1.0's adapter factory type for outline nodes. */
public interface IContentOutlineNodeAdapterFactory extends IAdapterFactory {
}
