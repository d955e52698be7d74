package org.xtext.alf.scoping;

import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

/**
 * This class contains custom scoping description.
 */
public class AlfScopeProvider extends AbstractDeclarativeScopeProvider {

}
