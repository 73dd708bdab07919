/*
 * Declares an empty public class holding no state and defining no behaviour.
 */
package com.rentetia.qingliu.challenge;

public class ChallengeSentinel {
}
