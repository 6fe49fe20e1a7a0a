package com.eltetor.app.entity;

/**
 * Amount earned by inviting friends, held by RedEnvelopesCampaign. The app reads nothing from it.
 */
public class GetAmountList {
}
