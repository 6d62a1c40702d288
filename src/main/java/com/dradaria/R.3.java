package com.dradaria;

public final class R {
}
