package org.eclipse.xtext.ui.editor;

import org.eclipse.jface.text.presentation.IPresentationDamager;
import org.eclipse.jface.text.presentation.IPresentationRepairer;

/** Stand-in for Xtext 1.0's damager-repairer type: JFace's damager and repairer in one. */
public interface IDamagerRepairer extends IPresentationDamager, IPresentationRepairer {
}
