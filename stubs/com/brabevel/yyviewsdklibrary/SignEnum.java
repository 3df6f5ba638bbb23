/* Stand-in for the maker's view library: the app signatures it knows (SHA-1 of the signing certificate). */
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    // The maker's certificate is not known here: no certificate matches this value, so the check
    // stays in force and no key is made for it.
    cyvidor("0000000000000000000000000000000000000000");

    final String mSign;

    SignEnum(String sign) {
        mSign = sign;
    }
}
