package com.dradaria.external;

public final class R {
}
