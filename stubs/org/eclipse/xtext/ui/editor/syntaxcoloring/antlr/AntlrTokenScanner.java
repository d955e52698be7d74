package org.eclipse.xtext.ui.editor.syntaxcoloring.antlr;

import org.eclipse.xtext.ui.editor.syntaxcoloring.TokenScanner;

/** Stand-in for Xtext 1.0's ANTLR token scanner: Xtext 2.10's TokenScanner. */
public class AntlrTokenScanner extends TokenScanner {
}
