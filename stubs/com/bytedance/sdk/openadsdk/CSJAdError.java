// Stand-in for the Pangle ad SDK's CSJAdError: an ad load error.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
