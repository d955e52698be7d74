/*
 * Binds the Xtext runtime's qualified name converter to one that splits and joins names on "::",
 * so P::C has the segments P and C.
 */
package org.xtext.alf;

import org.eclipse.xtext.naming.IQualifiedNameConverter;

public class AlfRuntimeModule extends AbstractAlfRuntimeModule {

	/** Alf writes qualified names as A::B. */
	public Class<? extends IQualifiedNameConverter> bindIQualifiedNameConverter() {
		return AlfQualifiedNameConverter.class;
	}

	public static class AlfQualifiedNameConverter extends IQualifiedNameConverter.DefaultImpl {
		@Override
		public String getDelimiter() {
			return "::";
		}
	}
}
