/*
 * Pairs a display name with an id, and CardType fixes the known card kinds, each wrapping one
 * Card.
 */
package moc.spn.sbil.lellaw.cards.model

class Card(val name: String, val id: String) {

    /**
     * Renders, for example, Card{name='Gift Card', id='2'}; CardType.toString returns this same
     * text.
     */
    override fun toString(): String {
        return "Card{" +
                "name='" + name + '\''.toString() +
                ", id='" + id + '\''.toString() +
                '}'.toString()
    }

    enum class CardType(val card: Card) {
        VirtualCard(Card("Virtual Card", "1")),
        GiftCard(Card("Gift Card", "2")),
        DiscountCard(Card("Discount Card", "3")),
        PrepaidCard(Card("Prepaid Card", "4")),
        CreditCard(Card("CREDIT CARD", "15"));
        override fun toString(): String {
            return card.toString()
        }
    }
}
