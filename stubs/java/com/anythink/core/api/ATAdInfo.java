// Stand-in for TopOn's ATAdInfo (com.anythink.core.api).
package com.anythink.core.api;

public class ATAdInfo {
}
