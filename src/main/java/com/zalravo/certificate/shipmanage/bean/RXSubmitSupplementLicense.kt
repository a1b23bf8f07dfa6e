/*
 * Empty event class posted by ShipSupplementActivity after a supplementary license submit
 * succeeds.
 */
package com.zalravo.certificate.shipmanage.bean

class RXSubmitSupplementLicense
