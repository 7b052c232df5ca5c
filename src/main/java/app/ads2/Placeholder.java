package app.ads2;

class Placeholder {
}
