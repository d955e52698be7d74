package org.eclipse.xtext.ui.editor;

import com.google.inject.Inject;

import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;

/** Stand-in for Xtext 1.0's FastDamagerRepairer: JFace's DefaultDamagerRepairer over the bound scanner. */
public class FastDamagerRepairer extends DefaultDamagerRepairer implements IDamagerRepairer {

	@Inject
	public FastDamagerRepairer(ITokenScanner scanner) {
		super(scanner);
	}
}
