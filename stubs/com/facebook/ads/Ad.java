// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

public interface Ad {
}
